/*
 * Shows and saves the rate policy for terminal type "11", the super payment tab. Each time the
 * page becomes visible it posts a policy query tagged 2, and the shared callback fills input hints
 * from the allowed ranges and inputs from the saved values. Tapping save checks four inputs and
 * posts an update tagged 1, and a success opens the result screen. A flag from shared preferences
 * decides whether the scan instant-settlement charge is a per-transaction fee or a rate. That flag
 * changes the label, the hint, the value shown and the request parameter name.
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
 * 超级收款宝
 */
public class SuperPaymentTreasureFragment extends BaseFragment {

    CleanableEditText editCreditChargeFee;
    CleanableEditText editEwmFee;
    CleanableEditText editSecondsTo;
    Button buttonSave;
    TextView textChargeFee;
    CleanableEditText textCapValue;
    CleanableEditText editSmServiceCharge;
    TextView tvSmServiceCharge;

    private View rootView;
    //宿主Activity传入的机具类型
    private String macType;
    //"0"：扫码秒到手续费按笔收取，否则按费率收取
    private String codeRateFlag;

    /**
     * 从宿主Activity获得参数
     */
    private void loadArguments() {
        // getString with a default returns "" when the key is missing or holds null, so macType is
        // never null here.
        macType = getArguments().getString("macType", "");
        // Defaults to "0" when nothing is stored, so fee mode is the fallback.
        codeRateFlag = SharedPrefs.getPref(getActivity(), SharedPrefs.isCodeRateKey, "0").toString();
        Log.e("isCodeRate----", codeRateFlag);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached, so when the pager recreates this page's view the same tree is
        // returned, and binding and argument loading happen only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_superpaymenttreasure, container, false);
            ButterKnife.bind(this, rootView);
            //读取宿主Activity参数
            loadArguments();
        }

        return rootView;
    }

    public void onClick(View view) {

        if (view.getId() == R.id.button_save) {
            // Flag "0" sends the value under codedrawfee with type P; any other flag sends it
            // under codedrawrate with type R.
            if ("0".equals(codeRateFlag)) {
                submitRate("codedrawfee", "P");
            } else {
                submitRate("codedrawrate", "R");
            }

        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reloads the policy each time this becomes the visible pager page, so the values refresh
        // on every return to the tab.
        if (isVisibleToUser) {
            Log.e("11111111111111", "1111111111111");
            requestPolicyInfo();
        } else {
            Log.e("11111111111111", "222222222222222");
        }
    }

    /**
     * One callback serves both requests, and the what code given to request picks the branch: 1
     * for save, 2 for the policy query. In both, rtState -1 triggers auto-login, 0 is success, and
     * any other value shows rtMsrg as a toast.
     */
    private HttpCallback<String> requestCallback = new HttpCallback<String>() {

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
                            //重新登录
                            RateSettingActivity mRateSettingActivity = new RateSettingActivity();
                            mRateSettingActivity.autoLogin(SuperPaymentTreasureFragment.this.getActivity());
                        } else if (rtState == 0) {
                            // macType is the host's type from the arguments, while currentMacType
                            // is always "11" for this page.
                            Intent intent = new Intent(SuperPaymentTreasureFragment.this.getActivity(), RateSetSuccessActivity.class);
                            intent.putExtra("macType", macType);
                            intent.putExtra("currentMacType", "11");
                            SuperPaymentTreasureFragment.this.startActivity(intent);
                        } else {
                            ToastUtils.show(SuperPaymentTreasureFragment.this.getActivity(), rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.show(SuperPaymentTreasureFragment.this.getActivity(), "保存结果解析失败，请确认费率是否已保存");
                    }
                    break;
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        int rtState = jsonObject.optInt("rtState");
                        if (rtState == -1) {
                            //重新登录
                            RateSettingActivity mRateSettingActivity = new RateSettingActivity();
                            mRateSettingActivity.autoLogin(SuperPaymentTreasureFragment.this.getActivity());
                        } else if (rtState == 0) {
                            // A missing rtData makes optString return an empty string, which the
                            // JSONArray constructor rejects, so control lands in the parse-failure
                            // toast below.
                            String rtData = jsonObject.optString("rtData");
                            JSONArray jA = new JSONArray(rtData);
                            for (int i = 0; i < jA.length(); i++) {
                                JSONObject jobj = jA.getJSONObject(i);

                                // This local shadows the field macType; only entries for type "11"
                                // are used, and the field is left unchanged.
                                String macType = jobj.optString("macType");
                                if ("11".equals(macType)) {
                                    String capValueMin = jobj.optString("capValueMin");//封顶值最小值
                                    String capValueMax = jobj.optString("capValueMax");//封顶值最大值
                                    String codeFeeMin = jobj.optString("codeFeeMin");//扫码费率最小值
                                    String codeFeeMax = jobj.optString("codeFeeMax");//扫码费率最大值
                                    String chargeFeeMin = jobj.optString("chargeFeeMin");
                                    String chargeFeeMax = jobj.optString("chargeFeeMax");
                                    String floorFeeMin = jobj.optString("floorFeeMin");//刷卡秒到手续费最小值
                                    String floorFeeMax = jobj.optString("floorFeeMax");//刷卡秒到手续费最大值
                                    String creditChargeFeeMin = jobj.optString("creditChargeFeeMin");//贷记卡费率最小
                                    String creditChargeFeeMax = jobj.optString("creditChargeFeeMax");//贷记卡费率最大
                                    String codeDrawFeeMin = jobj.optString("codeDrawFeeMin");//扫码秒到手续费最小值
                                    String codeDrawFeeMax = jobj.optString("codeDrawFeeMax");//扫码秒到手续费最大值
                                    String codeDrawRateMin = jobj.optString("codeDrawRateMin");//扫码秒到费率最小值
                                    String codeDrawRateMax = jobj.optString("codeDrawRateMax");//扫码秒到费率最大值

                                    // Hints show allowed ranges as min~max, e.g. floorFeeMin 1 and
                                    // floorFeeMax 3 give 1~3. optString yields an empty string for
                                    // a missing key, so an absent bound leaves that side blank.
                                    editSecondsTo.setHint(floorFeeMin + "~" + floorFeeMax);
                                    editEwmFee.setHint(codeFeeMin + "~" + codeFeeMax);
                                    if ("0".equals(codeRateFlag)) {
                                        editSmServiceCharge.setHint(codeDrawFeeMin + "~" + codeDrawFeeMax);//扫码手续费
                                        tvSmServiceCharge.setText("扫码秒到手续费(元/笔)");
                                    } else {
                                        // Equal bounds collapse to one value, e.g. 0.3 and 0.3
                                        // give the hint 0.3 instead of 0.3~0.3.
                                        if (codeDrawRateMin.equals(codeDrawRateMax)) {
                                            editSmServiceCharge.setHint(codeDrawRateMin);
                                        } else {
                                            editSmServiceCharge.setHint(codeDrawRateMin + "~" + codeDrawRateMax);
                                        }
                                        tvSmServiceCharge.setText("扫码秒到手续费(%)");
                                    }

                                    // If either credit-card bound is empty, a fixed range hint is
                                    // shown instead.
                                    if (creditChargeFeeMin!=null && creditChargeFeeMin.length()>0
                                            && creditChargeFeeMax!=null && creditChargeFeeMax.length()>0) {
                                        editCreditChargeFee.setHint(creditChargeFeeMin + "~" + creditChargeFeeMax);
                                    }else {
                                        editCreditChargeFee.setHint("0.55~0.7");
                                    }
                                    if (capValueMin.equals(capValueMax)) {
                                        textCapValue.setHint(capValueMin);
                                    } else {
                                        textCapValue.setHint(capValueMin + "~" + capValueMax);
                                    }
                                    // The charge fee label is filled only when its range is a
                                    // single value; otherwise it keeps whatever text it had, and
                                    // that text is what submitRate sends.
                                    if (chargeFeeMin.equals(chargeFeeMax)) {
                                        textChargeFee.setText(chargeFeeMin);
                                    }
                                }

                            }

                            // Saved values are applied after the hints, so an input shows the
                            // stored value, while an empty stored value clears the text and leaves
                            // the hint visible.
                            String listData = jsonObject.optString("listData");
                            JSONArray jsonArray = new JSONArray(listData);

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String floorFee = jsonObject1.optString("floorFee");
                                String creditChargeFee = jsonObject1.optString("creditChargeFee");//费率
                                String macType = jsonObject1.optString("macType");
                                String capValue = jsonObject1.optString("capValue");
                                String codefee = jsonObject1.optString("codeFee");//扫码费率
                                String codeDrawFee = jsonObject1.optString("codeDrawFee");//扫码手续费
                                String codeDrawRate = jsonObject1.optString("codeDrawRate");
                                if (macType.equals("11")) {
                                    textCapValue.setText(capValue);
                                    editCreditChargeFee.setText(creditChargeFee);
                                    editSecondsTo.setText(floorFee);
                                    editEwmFee.setText(codefee);
                                    // Shows the saved fee or rate to match the mode the label was
                                    // set to above.
                                    if ("0".equals(codeRateFlag)) {
                                        editSmServiceCharge.setText(codeDrawFee);
                                    } else {
                                        editSmServiceCharge.setText(codeDrawRate);
                                    }
                                }

                            }

                        } else {
                            ToastUtils.show(SuperPaymentTreasureFragment.this.getActivity(), rtMsrg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.show(SuperPaymentTreasureFragment.this.getActivity(), "费率信息解析失败，请稍后重试");
                    }

                    break;
            }
        }

        @Override

        public void onFailed(int what, Response<String> response) {
        }


    };

    /**
     * rate is the parameter name that carries the scan charge, and codedrawfeetype tells the
     * server which mode it is in; both come from onClick. Only the four editable inputs are
     * checked, in the order below, and the first empty one stops with a toast. The charge fee and
     * cap value are sent as they are.
     */
    private void submitRate(String rate, String codedrawfeetype) {
        String ewmfee = editEwmFee.getText().toString().trim();
        String creditChargeFee = editCreditChargeFee.getText().toString().trim();
        String chargeFee = textChargeFee.getText().toString().trim();
        String capValue = textCapValue.getText().toString().trim();
        String secondsto = editSecondsTo.getText().toString().trim();
        String smservicecharge = editSmServiceCharge.getText().toString().trim();

        if (TextUtils.isEmpty(creditChargeFee)) {
            ToastUtils.show(getActivity(), "贷记卡费率不能为空");
            return;
        }
        if (TextUtils.isEmpty(ewmfee)) {
            ToastUtils.show(getActivity(), "扫码费率不能为空");
            return;
        }
        if (TextUtils.isEmpty(secondsto)) {
            ToastUtils.show(getActivity(), "刷卡秒到手续费不能为空");
            return;
        }
        if (TextUtils.isEmpty(smservicecharge)) {
            ToastUtils.show(getActivity(), "扫码秒到手续费不能为空");
            return;
        }

        // Tagged with what code 1, so the callback's save branch handles the reply.
        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/crma/agentpolicy/updatePolicy", RequestMethod.POST);
        request.add("mactype", "11");
        request.add("chargefee", chargeFee);
        request.add("capvalue", capValue);
        request.add("creditchargefee", creditChargeFee);
        request.add("floorfee", secondsto);
        request.add("codefee", ewmfee);
        // For example, in fee mode with 2 in the input, this adds codedrawfee=2 and then
        // codedrawfeetype=P.
        request.add(rate, smservicecharge);
        request.add("codedrawfeetype", codedrawfeetype);
        request(1, request, requestCallback, true, true);

    }

    //查询当前机具入网费率信息
    private void requestPolicyInfo() {
        // Only the type code is sent. The reply lists allowed ranges in rtData and saved values in
        // listData, and both are handled under what code 2.
        Request<String> request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/crma/agentpolicy/getAgentPolicyInfo", RequestMethod.POST);

        request.add("mactype", "11");
        request(2, request, requestCallback, true, true);

    }
}
