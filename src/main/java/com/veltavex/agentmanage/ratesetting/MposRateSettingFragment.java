/*
 * Fragment that shows and edits the rate policy for device type code "8". Each time it becomes
 * visible it posts a query and fills the two edit fields and two labels from the response; the
 * save button posts the edited values back. Both requests share one callback and are told apart by
 * the what code: 1 for update, 2 for query. In both replies, rtState -1 triggers autoLogin, 0
 * means success, and any other state shows rtMsrg in a toast.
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
 * Mpos费率设置界面
 *
 */
public class MposRateSettingFragment extends BaseFragment {
    /**
     * Not private, because the generated binder assigns these view fields directly.
     */
    EditText editCreditChargeFee;
    EditText editFloorFee;
    Button buttonSave;
    /**
     * Cached so that a repeated onCreateView returns the same view without inflating, binding or
     * reading arguments again.
     */
    private View rootView;
    TextView textChargeFee;
    TextView textCapValue;

    /**
     * Read from the arguments and only forwarded to the success screen; the requests themselves
     * always send "8".
     */
    private String macType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, binding and the argument read happen together on the first call only; later
        // calls skip all three.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ratesetting, container, false);
            ButterKnife.bind(this, rootView);
            loadMacType();
        }

        return rootView;
    }

    private void loadMacType() {
        // Falls back to "" when the key is absent, but the fragment must have an arguments bundle,
        // since getString is called on the result directly.
        macType = getArguments().getString("macType","");
    }

    /**
     * Invoked by the binder's click listener; only the save button's id triggers a save.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.button_save) {
            updateRatePolicy();
        }
    }

    @Override
    public void setUserVisibleHint(boolean shown) {
        super.setUserVisibleHint(shown);
        // Runs the query every time the page is shown, so returning to it reloads the current
        // values.
        if (shown) {
            Log.e("11111111111111", "1111111111111");
            queryRatePolicy();
        }else{
            Log.e("11111111111111", "222222222222222");
        }
    }

    private void updateRatePolicy() {
        String floorFee = editFloorFee.getText().toString().trim();
        String creditChargeFee = editCreditChargeFee.getText().toString().trim();
        // The two labels are filled only by the query, and only when min equals max, so they may
        // still hold the layout's text when sent.
        String chargeFee=textChargeFee.getText().toString().trim();
        String capValue=textCapValue.getText().toString().trim();
        // Credit fee is checked before floor fee, so when both are empty only the credit-fee toast
        // appears.
        if (TextUtils.isEmpty(creditChargeFee)) {
            ToastUtils.show(getActivity(), "贷记卡费率不能为空");
            return;
        }
        if (TextUtils.isEmpty(floorFee)) {
            ToastUtils.show(getActivity(), "刷卡秒到手续费不能为空");
            return;
        }
        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/crma/agentpolicy/updatePolicy",
                RequestMethod.POST);
        request.add("mactype", "8");
        request.add("chargefee", chargeFee);
        request.add("capvalue", capValue);
        request.add("creditchargefee", creditChargeFee);
        request.add("floorfee", floorFee);
        // what = 1 routes the reply to the update branch of responseCallback.
        request(1,request, responseCallback, true, true);
    }

    private void queryRatePolicy() {
        Request<String> request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/crma/agentpolicy/getAgentPolicyInfo",
                RequestMethod.POST);
        request.add("mactype", "8");
        // what = 2 routes the reply to the query branch, which fills the form.
        request(2,request, responseCallback, true, true);
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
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
                            new RateSettingActivity().autoLogin(getActivity());
                        } else if (rtState == 0) {
                            // On success, opens the success screen with the argument macType plus
                            // a fixed currentMacType of "8".
                            Intent intent = new Intent(getActivity(), RateSetSuccessActivity.class);
                            intent.putExtra("macType", macType);
                            intent.putExtra("currentMacType", "8");
                            startActivity(intent);
                        } else {
                            ToastUtils.show(getActivity(), rtMsrg);
                        }


                    } catch (JSONException e) {
                        // A body that is not valid JSON only shows a toast; no fields change.
                        e.printStackTrace();
                        ToastUtils.show(getActivity(), "数据解析失败");
                    }
                    break;
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        int rtState = jsonObject.optInt("rtState");
                        if (rtState == -1) {
                            new RateSettingActivity().autoLogin(getActivity());
                        } else if (rtState == 0) {
                            // rtData holds allowed ranges. For an entry with floorFeeMin "1" and
                            // floorFeeMax "3", the floor-fee hint becomes "1~3"; if both are "2",
                            // it becomes just "2".
                            String rtData = jsonObject.optString("rtData");

                            JSONArray jA=new JSONArray(rtData);
                            for (int i = 0; i <jA.length() ; i++) {
                                JSONObject jobj=jA.getJSONObject(i);
                                // This local reads each entry's own type and hides the field;
                                // entries of other types are skipped, and if several entries are
                                // "8", the last one wins.
                                String  macType=jobj.optString("macType");
                                if ("8".equals(macType)){
                                    String capValueMin= jobj.optString("capValueMin");
                                    String capValueMax=jobj.optString("capValueMax");
                                    String creditChargeFeeMin=jobj.optString("creditChargeFeeMin");
                                    String creditChargeFeeMax=jobj.optString("creditChargeFeeMax");
                                    String chargeFeeMin=jobj.optString("chargeFeeMin");
                                    String chargeFeeMax=jobj.optString("chargeFeeMax");
                                    String floorFeeMin=jobj.optString("floorFeeMin");
                                    String floorFeeMax=jobj.optString("floorFeeMax");
                                    if (floorFeeMin.equals(floorFeeMax)){
                                        editFloorFee.setHint(floorFeeMin);
                                    }else{
                                        editFloorFee.setHint(floorFeeMin+"~"+floorFeeMax);
                                    }
                                    if (creditChargeFeeMin.equals(creditChargeFeeMax)){
                                        editCreditChargeFee.setHint(creditChargeFeeMin);
                                    }else{
                                        editCreditChargeFee.setHint(creditChargeFeeMin+"~"+creditChargeFeeMax);
                                    }
                                    // Labels are set only for a single fixed value; when min and
                                    // max differ, they keep their previous text.
                                    if (capValueMin.equals(capValueMax)){
                                        textCapValue.setText(capValueMin);
                                    }
                                    if (chargeFeeMin.equals(chargeFeeMax)){
                                        textChargeFee.setText(chargeFeeMin);
                                    }
                                }
                            }
                            // listData holds the current values, written as text over the hints.
                            // If the key is absent, optString yields "", new JSONArray("") throws,
                            // and the catch shows a toast after the hints were already applied.
                            String listData=jsonObject.optString("listData");
                            JSONArray jsonArray=new JSONArray(listData);
                            for (int i = 0; i<jsonArray.length(); i++) {
                                JSONObject jsonObject1=jsonArray.getJSONObject(i);
                                String floorFee = jsonObject1.optString("floorFee");
                                String creditChargeFee = jsonObject1.optString("creditChargeFee");
                                String macType=jsonObject1.optString("macType");
                                if(macType.equals("8")){
                                    editFloorFee.setText(floorFee);
                                    editCreditChargeFee.setText(creditChargeFee);
                                }
                            }
                        } else {
                            ToastUtils.show(getActivity(), rtMsrg);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.show(getActivity(), "数据解析失败");
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };


}
