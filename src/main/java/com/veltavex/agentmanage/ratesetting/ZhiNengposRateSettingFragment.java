/*
 * Shows and submits the rate settings for device type "9": credit card fee, floor fee, scan fee, a
 * scan service charge, and cap value and charge fee fields. Each time the fragment becomes
 * visible, loadAgentPolicy posts a request with what=2. requestListener then fills the hints with
 * allowed min~max ranges and fills the inputs with the current values. Tapping save runs onClick,
 * which picks the scan field's parameter name from codeDrawMode and calls submitPolicy. That posts
 * a request with what=1, and a successful response opens RateSetSuccessActivity. Both requests
 * share one callback and are told apart only by the what code.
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
import android.widget.RelativeLayout;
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

public class ZhiNengposRateSettingFragment extends BaseFragment {

    /**
     * Comes from the "macType" argument and is only passed on to the success screen. The requests
     * themselves always send "9".
     */
    private String macType;
    /**
     * Read once in initViews. "0" switches the scan field to a per-transaction fee; any other
     * value switches it to a rate. This choice applies to loading, labelling and submitting alike.
     */
    private String codeDrawMode;
    /**
     * Cached so a repeat onCreateView returns the same view without inflating or binding again.
     */
    private View rootView;

    /**
     * These fields are assigned by the view binder in onCreateView and set back to null on unbind.
     */
    RelativeLayout rlCodeFee;
    RelativeLayout rlSmServiceCharge;
    EditText editCreditChargeFee;
    EditText editFloorFee;
    Button buttonSave;
    TextView textChargeFee;
    CleanableEditText textCapValue;
    CleanableEditText editCodeFee;
    CleanableEditText editSmServiceCharge;
    TextView tvSmServiceCharge;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
        // Inflation, binding and initViews run only on the first call. initViews uses the bound
        // views, so it must run after bind.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_traposratesetting, container,
                    false);
            ButterKnife.bind(this, rootView);
            initViews();
        }
        return rootView;
    }

    private void initViews() {

        // Both scan-related rows are forced visible, whatever visibility the layout gives them.
        rlCodeFee.setVisibility(View.VISIBLE);
        rlSmServiceCharge.setVisibility(View.VISIBLE);

        Bundle bundle = getArguments();
        // getArguments must not be null here. A missing key yields the empty string.
        macType = bundle.getString("macType", "");

        //扫码分润方式 0扫码分润服务费 其他扫码分润费率 默认0
        codeDrawMode = SharedPrefs.getPref(getActivity(),SharedPrefs.isCodeRateKey,"0").toString();
    }

    /**
     * Shared by both requests: what 1 is the save response and what 2 is the policy load. Both
     * branches read rtState: -1 triggers auto-login, 0 means success, and any other value shows
     * rtMsrg in a toast.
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
                        int rtState = jsonObject.optInt("rtState");
                        if (rtState == -1) {
                            new RateSettingActivity().autoLogin(ZhiNengposRateSettingFragment.this.getActivity());
                        } else if (rtState == 0) {
                            Intent intent = new Intent(ZhiNengposRateSettingFragment.this.getActivity(), RateSetSuccessActivity.class);
                            intent.putExtra("macType", macType);
                            // Tells the success screen which device type was just saved, alongside
                            // the original macType argument.
                            intent.putExtra("currentMacType", "9");
                            ZhiNengposRateSettingFragment.this.startActivity(intent);
                        } else {
                            ToastUtils.show(ZhiNengposRateSettingFragment.this.getActivity(),rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.show(ZhiNengposRateSettingFragment.this.getActivity(), "数据解析失败");
                    }
                    break;

                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        int rtState = jsonObject.optInt("rtState");
                        if (rtState == -1) {
                            new RateSettingActivity().autoLogin(ZhiNengposRateSettingFragment.this.getActivity());
                        } else if (rtState == 0) {
                            // rtData holds the allowed ranges per device type and listData holds
                            // the current values. Only entries whose macType is "9" change the
                            // views.
                            String rtData = jsonObject.optString("rtData");
                            JSONArray jA = new JSONArray(rtData);
                            for (int i = 0; i < jA.length(); i++) {
                                JSONObject jobj = jA.getJSONObject(i);
                                String macType = jobj.optString("macType");
                                // If several entries match, the values from the last one stay in
                                // the views.
                                if ("9".equals(macType)){
                                    String capValueMin = jobj.optString("capValueMin");
                                    String capValueMax = jobj.optString("capValueMax");
                                    String creditChargeFeeMin = jobj.optString("creditChargeFeeMin");
                                    String creditChargeFeeMax = jobj.optString("creditChargeFeeMax");
                                    String chargeFeeMin = jobj.optString("chargeFeeMin");
                                    String chargeFeeMax = jobj.optString("chargeFeeMax");
                                    String floorFeeMin = jobj.optString("floorFeeMin");
                                    String floorFeeMax = jobj.optString("floorFeeMax");
                                    String codeFeeMin = jobj.optString("codeFeeMin");
                                    String codeFeeMax = jobj.optString("codeFeeMax");
                                    //扫码分润费
                                    String codeDrawFeeMin = jobj.optString("codeDrawFeeMin");
                                    String codeDrawFeeMax = jobj.optString("codeDrawFeeMax");

                                    // Hints show the allowed range as "min~max". For example, a
                                    // min of 0.5 and a max of 0.6 give "0.5~0.6".
                                    editFloorFee.setHint(floorFeeMin + "~" + floorFeeMax);
                                    editCreditChargeFee.setHint(creditChargeFeeMin + "~" + creditChargeFeeMax);
                                    editCodeFee.setHint(codeFeeMin + "~" + codeFeeMax);
                                    //扫码分润费率
                                    String codeDrawRateMin = jobj.optString("codeDrawRateMin");
                                    String codeDrawRateMax = jobj.optString("codeDrawRateMax");

                                    if ("0".equals(codeDrawMode)){
                                        //0扫码分润费用
                                        editSmServiceCharge.setHint(codeDrawFeeMin + "~" + codeDrawFeeMax);
                                        tvSmServiceCharge.setText("扫码秒到手续费(元/笔)");
                                    }else {
                                        //1扫码分润费率
                                        if (codeDrawRateMin.equals(codeDrawRateMax)) {
                                            editSmServiceCharge.setHint(codeDrawRateMin);
                                        } else {
                                            editSmServiceCharge.setHint(codeDrawRateMin + "~" + codeDrawRateMax);
                                        }
                                        tvSmServiceCharge.setText("扫码秒到手续费(%)");
                                    }

                                    if (capValueMin.equals(capValueMax)){
                                        textCapValue.setHint(capValueMin);
                                    }else{
                                        textCapValue.setHint(capValueMin + "~" + capValueMax);
                                    }

                                    // textChargeFee is filled only when the range collapses to one
                                    // value. Otherwise it keeps its current text, which
                                    // submitPolicy still sends.
                                    if (chargeFeeMin.equals(chargeFeeMax)){
                                        textChargeFee.setText(chargeFeeMin);
                                    }

                                }
                            }
                            // A missing listData becomes an empty string, which new JSONArray
                            // rejects. The catch then shows the parse-failure toast, while the
                            // hints set above remain.
                            String listData = jsonObject.optString("listData");
                            JSONArray jsonArray = new JSONArray(listData);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String floorFee = jsonObject1.optString("floorFee");
                                String creditChargeFee = jsonObject1.optString("creditChargeFee");
                                String macType = jsonObject1.optString("macType");
                                String codeFee = jsonObject1.optString("codeFee");
                                String capValue = jsonObject1.optString("capValue");

                                //扫码分润
                                String codeDrawFee = jsonObject1.optString("codeDrawFee");
                                //扫码分润费率
                                String codeDrawRate = jsonObject1.optString("codeDrawRate");
                                if (macType.equals("9")) {
                                    editFloorFee.setText(floorFee);
                                    textCapValue.setText(capValue);
                                    editCreditChargeFee.setText(creditChargeFee);
                                    editCodeFee.setText(codeFee);
                                    // The value shown follows the same mode as the label set
                                    // above, so the submitted field matches what the user sees.
                                    if ("0".equals(codeDrawMode)){
                                        editSmServiceCharge.setText(codeDrawFee);
                                    }else {
                                        editSmServiceCharge.setText(codeDrawRate);
                                    }

                                }
                            }
                        } else {
                            ToastUtils.show(ZhiNengposRateSettingFragment.this.getActivity(),rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.show(ZhiNengposRateSettingFragment.this.getActivity(), "数据解析失败");
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_save:
                // Mode "0" sends the scan value as codedrawfee with type "P". Any other mode sends
                // it as codedrawrate with type "R".
                if ("0".equals(codeDrawMode)){
                    submitPolicy("codedrawfee","P");
                }else {
                    submitPolicy("codedrawrate","R");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the policy every time the fragment becomes visible to the user, so the values
        // are refreshed on each return.
        if (isVisibleToUser) {
            Log.e("11111111111111", "1111111111111");
            loadAgentPolicy();
        } else {
            Log.e("11111111111111", "222222222222222");
        }
    }

    /**
     * rate names the request parameter that carries the scan service charge, and codedrawfeetype
     * labels which kind of value it is.
     */
    private void submitPolicy(String rate,String codedrawfeetype) {
        String floorFee = editFloorFee.getText().toString().trim();
        String creditChargeFee = editCreditChargeFee.getText().toString().trim();
        String chargeFee = textChargeFee.getText().toString().trim();
        String capValue = textCapValue.getText().toString().trim();
        String codefee = editCodeFee.getText().toString().trim();
        String smservicecharge = editSmServiceCharge.getText().toString().trim();
        // Only the four editable inputs are required; chargeFee and capValue may be sent empty.
        // The checks stop at the first empty field, so only one toast appears.
        if (TextUtils.isEmpty(creditChargeFee)) {
            ToastUtils.show(getActivity(),"贷记卡费率不能为空");
            return;
        }
        if (TextUtils.isEmpty(floorFee)) {
            ToastUtils.show(getActivity(),"刷卡秒到手续费不能为空");
            return;
        }
        if (TextUtils.isEmpty(codefee)) {
            ToastUtils.show(getActivity(),"扫码费率不能为空");
            return;
        }
        if (TextUtils.isEmpty(smservicecharge)) {
            ToastUtils.show(getActivity(),"扫码秒到手续费不能为空");
            return;
        }
        Request request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/crma/agentpolicy/updatePolicy",
                RequestMethod.POST);
        // The device type is fixed at "9", whatever the macType argument holds.
        request.add("mactype", "9");
        request.add("chargefee", chargeFee);
        request.add("capvalue", capValue);
        request.add("creditchargefee", creditChargeFee);
        request.add("floorfee", floorFee);
        request.add("codefee", codefee);
        request.add(rate, smservicecharge);
        request.add("codedrawfeetype", codedrawfeetype);
        // what=1 routes the response to the save branch of requestListener.
        request(1, request, requestListener, true, true);
    }

    private void loadAgentPolicy() {
        Request request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/crma/agentpolicy/getAgentPolicyInfo",
                RequestMethod.POST);
        request.add("mactype", "9");
        // what=2 routes the response to the branch that fills the hints and current values.
        request(2, request, requestListener, true, true);
    }
}
