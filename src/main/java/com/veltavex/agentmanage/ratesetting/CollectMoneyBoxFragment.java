/*
 * Lets the user view and change two rates for macType 10: a scan-code fee and a scan-code
 * instant-settlement fee, whose unit depends on a stored fee mode. Each time the fragment becomes
 * visible, it posts a policy query (what = 2), and the shared callback fills hints with the
 * allowed ranges and fields with the current values. Tapping save validates both fields and posts
 * an update (what = 1). On rtState 0 the reply opens RateSetSuccessActivity, on -1 it calls
 * autoLogin, and otherwise it toasts the server message. initArguments sets macType and feeType
 * when the view is first created, and both the reply handling and the save click branch on
 * feeType.
 */
package com.veltavex.agentmanage.ratesetting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.CleanableEditText;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收款盒 费率设置
 */

public class CollectMoneyBoxFragment extends BaseFragment {

    /**
     * These four are assigned by the ViewBinder during bind and nulled on unbind, so they hold
     * views only while bound.
     */
    Button buttonSave;
    CleanableEditText editEwmFee;
    CleanableEditText editSecondsTo;
    TextView tvCapValue;

    private View rootView;
    /**
     * Read from the fragment arguments and forwarded unchanged to the success screen; requests
     * always send the fixed value 10 instead.
     */
    private String macType;
    //费率模式 单笔 扣率
    private String feeType;

    /**
     * One listener serves both requests, and the what code passed to request() picks the branch: 1
     * for the update reply and 2 for the policy query reply.
     */
    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {

            String result = response.get();
            Logger.json(result);

            switch (what) {

                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        // optInt gives 0 when rtState is absent or not numeric, so such a reply
                        // takes the success branch.
                        int rtState = jsonObject.optInt("rtState");
                        if (rtState == -1) {
                            RateSettingActivity activity = new RateSettingActivity();
                            activity.autoLogin(getContext());
                        } else if (rtState == 0) {

                               Intent intent = new Intent(getContext(), RateSetSuccessActivity.class);
                               intent.putExtra("macType", macType);
                               // currentMacType is fixed to 10 for this screen, while macType
                               // carries the argument value.
                               intent.putExtra("currentMacType","10");
                               startActivity(intent);

                        } else {
                            ToastUtils.show(getContext(), rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.show(getContext(), "数据解析失败");
                    }

                    break;
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        int rtState = jsonObject.optInt("rtState");
                        if (rtState == -1) {
                            RateSettingActivity activity = new RateSettingActivity();
                            activity.autoLogin(getContext());
                        } else if (rtState == 0) {
                            // rtData lists limits per macType, and only entries with macType 10
                            // set hints; if several match, the last one's values remain.
                            String rtData = jsonObject.optString("rtData");
                            JSONArray jA = new JSONArray(rtData);
                            for (int i = 0; i < jA.length(); i++) {
                                JSONObject jobj = jA.getJSONObject(i);
                                // This local shadows the field macType, and the field is left
                                // unchanged.
                                String macType = jobj.optString("macType");
                                if ("10".equals(macType)) {
                                    String codeFeeMax = jobj.optString("codeFeeMax");
                                    String codeFeeMin = jobj.optString("codeFeeMin");

                                    String codeDrawFeeMin = jobj.optString("codeDrawFeeMin");
                                    String codeDrawFeeMax = jobj.optString("codeDrawFeeMax");

                                    String codeDrawRateMin = jobj.optString("codeDrawRateMin");
                                    String codeDrawRateMax = jobj.optString("codeDrawRateMax");

                                    // For example, codeFeeMin 0.38 and codeFeeMax 0.60 give the
                                    // hint 0.38~0.60.
                                    editEwmFee.setHint(codeFeeMin+"~"+codeFeeMax);


                                    // feeType "0" selects per-transaction mode: a label in yuan
                                    // per transaction and a hint from the draw fee limits. Any
                                    // other stored value selects a percentage label and the draw
                                    // rate limits.
                                    if ("0".equals(feeType)) {//单笔
                                        tvCapValue.setText("扫码秒到手续费(元/笔)");
                                        editSecondsTo.setHint(codeDrawFeeMin + "~" + codeDrawFeeMax);
                                    } else {
                                        tvCapValue.setText("扫码秒到手续费(%)");
                                        // Equal bounds show one value, e.g. 0.1 and 0.1 give the
                                        // hint 0.1 rather than 0.1~0.1.
                                        if (codeDrawRateMin.equals(codeDrawRateMax)) {
                                            editSecondsTo.setHint(codeDrawRateMin);
                                        } else {
                                            editSecondsTo.setHint(codeDrawRateMin + "~" + codeDrawRateMax);
                                        }
                                    }

                                }
                            }
                            // If listData is absent or not an array, the JSONArray constructor
                            // throws and the catch toasts, after the hints above were already
                            // applied.
                            String listData = jsonObject.optString("listData");
                            JSONArray jsonArray = new JSONArray(listData);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String codeFee = jsonObject1.optString("codeFee");
                                String macType = jsonObject1.optString("macType");


                                String codeDrawFee = jsonObject1.optString("codeDrawFee");
                                String codeDrawRate = jsonObject1.optString("codeDrawRate");


                                // optString never returns null, so equals cannot throw here.
                                if (macType.equals("10")) {
                                    // Setting the text overwrites anything the user typed before
                                    // this reply arrived.
                                    editEwmFee.setText(codeFee);

                                    // Same feeType split as the hints: the draw fee in
                                    // per-transaction mode, the draw rate otherwise.
                                    if ("0".equals(feeType)) {
                                        editSecondsTo.setText(codeDrawFee);
                                    } else {
                                        editSecondsTo.setText(codeDrawRate);

                                    }

                                }
                            }

                        } else {
                            ToastUtils.show(getContext(), rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.show(getContext(), "数据解析失败");
                    }

                    break;
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    public CollectMoneyBoxFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so a later onCreateView returns the same tree without
        // binding again or rereading arguments.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_collect_money_box, container, false);
            ButterKnife.bind(this, rootView);

            initArguments();
        }
        return rootView;
    }

    private void initArguments() {
        // Needs arguments to be present; a missing key yields an empty macType.
        macType = getArguments().getString("macType", "");
        // The mode is read once from shared preferences and defaults to "0". toString lets it be
        // compared as a string with "0".
        feeType = SharedPrefs.getPref(getContext(), SharedPrefs.isCodeRateKey, "0").toString();
    }


    /**
     * Called by the ViewBinder's debounced listener. The fee mode decides which parameter name
     * carries the instant fee and which codedrawfeetype is sent.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_save:

                // Example: mode "0" calls submitRate("codedrawfee", "P"), and any other mode calls
                // submitRate("codedrawrate", "R").
                if ("0".equals(feeType)) {//单笔
                    submitRate("codedrawfee", "P");
                } else {
                    submitRate("codedrawrate", "R");
                }

                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The query runs every time visibility turns true, so returning to this page reloads the
        // hints and values.
        if (isVisibleToUser) {
            Log.e("11111111111111", "1111111111111");
            requestPolicyInfo();
        } else {
            Log.e("11111111111111", "222222222222222");
        }
    }


    /**
     * 提交费率信息
     */
    private void submitRate(String rate, String codedrawfeetype) {
        // Both inputs are trimmed and checked only for emptiness; no comparison against the hinted
        // ranges happens here.
        String ewmfee = editEwmFee.getText().toString().trim();
        String secondsto = editSecondsTo.getText().toString().trim();
        if (TextUtils.isEmpty(ewmfee)) {
            ToastUtils.show(getContext(), "扫码费率不能为空");
            return;
        }
        if (TextUtils.isEmpty(secondsto)) {
            ToastUtils.show(getContext(), "扫码秒到手续费不能为空");
            return;
        }

        Request request = NoHttp.createStringRequest("https://agent-api.example/crmapi_v30/core/funcs/crma/agentpolicy/updatePolicy",
                RequestMethod.POST);
        request.add("mactype", "10");
        request.add("codefee", ewmfee);
        // The parameter name comes from the caller. Example: mode "0" with input 3 sends
        // codedrawfee=3 together with codedrawfeetype=P.
        request.add(rate, secondsto);
        request.add("codedrawfeetype", codedrawfeetype);
        // request comes from BaseFragment, and what = 1 sends the reply to the update branch of
        // requestListener.
        request(1, request, requestListener, true, true);

    }


    /**
     * 获取费率信息
     */
    private void requestPolicyInfo() {
        // what = 2 sends the reply to the branch that fills the hints and the current values.
        Request request = NoHttp.createStringRequest("http://agent-api.example/crmapi_v30/core/funcs/crma/agentpolicy/getAgentPolicyInfo",
                RequestMethod.POST);
        request.add("mactype", "10");
        request(2, request, requestListener, true, true);
    }


}
