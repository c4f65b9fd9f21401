/*
 * Shows and submits the credit card charge rate for macType 16, together with a scan-code fee that
 * the policy reply supplies and the user only sees. Each time the fragment becomes visible, it
 * posts a policy query (what = 2), whose reply sets the rate hint from the allowed range and fills
 * both views. Save posts creditchargefee and codefee together (what = 1). On rtState 0 it then
 * opens RateSetSuccessActivity, on -1 it calls autoLogin, and otherwise it toasts the server
 * message.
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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 贷记卡费率设置
 */

public class DQRateSettingFragment extends BaseFragment {


    EditText editCreditChargeFee;//贷记卡费率
    /**
     * The three view fields are assigned by the ViewBinder and nulled when it unbinds.
     */
    Button buttonSave;
    TextView editCodeFee;//扫码费率
    private View rootView;
    /**
     * Comes from the fragment arguments and is only forwarded to the success screen; requests send
     * the fixed value 16.
     */
    private String macType;

    /**
     * The what code given to request() chooses the branch: 1 for the update reply and 2 for the
     * policy query reply.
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
                        // optInt gives 0 when rtState is missing, so such a reply counts as
                        // success.
                        int rtState = jsonObject.optInt("rtState");
                        if (rtState == -1) {
                            RateSettingActivity activity = new RateSettingActivity();
                            activity.autoLogin(getContext());
                        } else if (rtState == 0) {
                             Intent intent = new Intent(getContext(), RateSetSuccessActivity.class);
                            intent.putExtra("macType", macType);
                            // currentMacType is fixed to 16 for this screen, independent of the
                            // macType argument.
                            intent.putExtra("currentMacType","16");
                            startActivity(intent);

                        } else {
                            ToastUtils.show(getContext(), rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.show(getContext(), "数据解析异常");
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
                            // 费率限制范围
                            String rtData = jsonObject.optString("rtData");
                            // Only entries with macType 16 are used; if several match, the last
                            // one's hint and code fee remain.
                            JSONArray jA = new JSONArray(rtData);
                            for (int i = 0; i < jA.length(); i++) {
                                JSONObject jobj = jA.getJSONObject(i);
                                // This local shadows the field macType without changing it.
                                String macType = jobj.optString("macType");
                                if ("16".equals(macType)) {
                                    String creditChargeFeeMin = jobj.optString("creditChargeFeeMin");
                                    String creditChargeFeeMax = jobj.optString("creditChargeFeeMax");
                                    String codeFee = jobj.optString("codeFee");
                                    // Equal bounds give a single hint, e.g. 0.6 and 0.6 show 0.6,
                                    // while 0.5 and 0.6 show 0.5~0.6.
                                    if (creditChargeFeeMin.equals(creditChargeFeeMax)) {
                                        editCreditChargeFee.setHint(creditChargeFeeMin);
                                    } else {
                                        editCreditChargeFee.setHint(creditChargeFeeMin + "~" + creditChargeFeeMax);
                                    }
                                    // The code fee shown comes from the limits entry, and
                                    // submitCreditRate later sends this text back as codefee.
                                    editCodeFee.setText(codeFee);
                                }

                            }
                            String listData = jsonObject.optString("listData");
                            // If listData is absent or not an array, this throws and the catch
                            // toasts, after the limits above were already shown.
                            JSONArray jsonArray = new JSONArray(listData);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String creditChargeFee = jsonObject1.optString("creditChargeFee");
                                String macType = jsonObject1.optString("macType");
                                if (macType.equals("16")) {
                                    // This replaces any rate the user typed before the reply
                                    // arrived.
                                    editCreditChargeFee.setText(creditChargeFee);
                                }


                            }


                        } else {
                            ToastUtils.show(getContext(), rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.show(getContext(), "数据解析异常");
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    public DQRateSettingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is cached, so later calls return the same tree without binding again or
        // rereading arguments.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_traposfv_ratesetting, container, false);
            ButterKnife.bind(this, rootView);
            initArguments();
        }
        return rootView;
    }

    private void initArguments() {
        // Requires arguments to be present; a missing key gives an empty macType.
        macType = getArguments().getString("macType", "");
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_save:
                submitCreditRate();
                break;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time visibility turns true, the policy is queried again and the views are
        // refreshed.
        if (isVisibleToUser) {
            Log.e("11111111111111", "1111111111111");
            requestPolicyInfo();
        } else {
            Log.e("11111111111111", "222222222222222");
        }
    }

    /**
     * 提交贷记卡费率
     */
    private void submitCreditRate() {
        String creditChargeFee = editCreditChargeFee.getText().toString().trim();
        // If the policy reply has not arrived or gave an empty codeFee, the check below stops the
        // save with a toast.
        String codefee = editCodeFee.getText().toString().trim();
        if (TextUtils.isEmpty(creditChargeFee)) {
            ToastUtils.show(getContext(), "贷记卡费率不能为空");
            return;
        }
        if (TextUtils.isEmpty(codefee)) {
            ToastUtils.show(getContext(), "扫码费率不能为空");
            return;
        }

        // Example: a rate of 0.6 with a shown code fee of 0.38 posts mactype=16,
        // creditchargefee=0.6 and codefee=0.38.
        Request request = NoHttp.createStringRequest("https://agent-api.example/crmapi_v30/core/funcs/crma/agentpolicy/updatePolicy",
                RequestMethod.POST);
        request.add("mactype", "16");
        request.add("creditchargefee", creditChargeFee);
        request.add("codefee", codefee);
        // request comes from BaseFragment, and what = 1 sends the reply to the update branch.
        request(1, request, requestListener, true, true);

    }

    /**
     * 获取费率信息
     */
    private void requestPolicyInfo() {
        // what = 2 sends the reply to the branch that sets the hint, the code fee and the current
        // rate.
        Request request = NoHttp.createStringRequest("http://agent-api.example/crmapi_v30/core/funcs/crma/agentpolicy/getAgentPolicyInfo",
                RequestMethod.POST);
        request.add("mactype", "16");
        request(2, request, requestListener, true, true);
    }

}
