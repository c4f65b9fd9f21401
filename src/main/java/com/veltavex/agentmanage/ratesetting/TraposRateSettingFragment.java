/*
 * Lets the user set the rates for machine type 2 and save them to the server: the credit-card fee,
 * the instant-settlement floor fee, the charge fee and the cap value. Each time the page becomes
 * visible, it posts a policy query with request code 2. The reply puts the allowed ranges into
 * hints, fills the charge fee when its range is a single value, and then writes the saved values.
 * The save button posts all four values with request code 1. On success, it opens
 * RateSetSuccessActivity with the passed-in macType and 2. One shared callback branches on the
 * request code and then on rtState.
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
import com.veltavex.tools.views.CleanableEditText;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机具类型 2 的费率设置
 */
public class TraposRateSettingFragment extends BaseFragment {

    /**
     * These view fields are package-visible so that the binder in the same package can assign and
     * clear them.
     */
    EditText editCreditChargeFee;
    EditText editFloorFee;
    private View rootView;
    Button buttonSave;
    TextView textChargeFee;
    private String macType;
    CleanableEditText textCapValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is reused when onCreateView runs again, so binding and reading the
        // arguments happen only on the first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_traposratesetting, container, false);
            ButterKnife.bind(this, rootView);
            readMacType();
        }
        return rootView;
    }

    private void readMacType() {
        // This needs the fragment to have been given arguments. A missing key gives an empty
        // string. The value is only passed on to the success screen.
        macType = getArguments().getString("macType", "");
    }

    public void onClick(View view) {
        // Only the save button is routed here by the binder.
        switch (view.getId()) {
            case R.id.button_save:
                submitPolicy();
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The policy is queried again on every show, so the hints and values are reloaded each
        // time the page turns visible.
        if (isVisibleToUser) {//加载
            Log.e("11111111111111", "1111111111111");
            requestPolicyInfo();
        } else {//隐藏
            Log.e("11111111111111", "222222222222222");
        }
    }

    private void submitPolicy() {

        // All four fields are read, but only the credit fee and the floor fee must be non-empty.
        // The charge fee and cap value are sent even when they are blank.
        String floorFee = editFloorFee.getText().toString().trim();
        String creditChargeFee = editCreditChargeFee.getText().toString().trim();
        String chargeFee = textChargeFee.getText().toString().trim();
        String capValue = textCapValue.getText().toString().trim();
        // The credit fee is checked first, so when both required fields are empty only its message
        // shows. Trimming makes a field of only spaces count as empty.
        if (TextUtils.isEmpty(creditChargeFee)) {
            ToastUtils.show(getActivity(), "贷记卡费率不能为空");
            return;
        }
        if (TextUtils.isEmpty(floorFee)) {
            ToastUtils.show(getActivity(), "刷卡秒到手续费不能为空");
            return;
        }

        Request<String> mRequest = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/crma/agentpolicy/updatePolicy", RequestMethod.POST);
        // The machine type is fixed to 2 here, independent of the macType argument.
        mRequest.add("mactype", "2");//传递类型
        mRequest.add("chargefee", chargeFee);
        mRequest.add("capvalue", capValue);
        mRequest.add("creditchargefee", creditChargeFee);
        mRequest.add("floorfee", floorFee);
        // Request code 1 makes the shared callback treat the reply as a save result.
        request(1, mRequest, responseListener, true, true);
    }

    /**
     * This callback is shared by the save and query requests. The what value is the code passed to
     * request, and it selects the branch.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String json = response.get();
            Logger.json(json);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String rtMsrg = jsonObject.optString("rtMsrg");

                        // optInt yields 0 when rtState is absent, and this chain treats 0 as
                        // success. A value of -1 starts a login, and any other value shows rtMsrg.
                        int rtState = jsonObject.optInt("rtState");
                        if (rtState == -1) {
                            // 登陆
                            new RateSettingActivity().autoLogin(getActivity());
                        } else if (rtState == 0) {
                            Intent intent = new Intent(getActivity(), RateSetSuccessActivity.class);
                            intent.putExtra("macType", macType);//设置成功后的机具类型
                            intent.putExtra("currentMacType","2");//当前的机具类型
                            startActivity(intent);
                        } else {
                            ToastUtils.show(getActivity(), rtMsrg);
                        }

                    } catch (JSONException e) {
                        // The save branch shows its own parse-failure message, which differs from
                        // the one in the query branch.
                        ToastUtils.show(getActivity(), "保存结果解析失败，请重试");
                        e.printStackTrace();
                    }
                    break;
                case 2:

                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String rtMsrg = jsonObject.optString("rtMsrg");

                        int rtState = jsonObject.optInt("rtState");
                        if (rtState == -1) {
                            // 登陆
                            new RateSettingActivity().autoLogin(getActivity());
                        } else if (rtState == 0) {                               //下面是机具的政策信息查询接口的维护
                            // A missing rtData gives an empty string, which the JSONArray
                            // constructor rejects, so the flow lands in the parse-failure toast.
                            String rtData = jsonObject.optString("rtData");
                            JSONArray jA = new JSONArray(rtData);

                            for (int i = 0; i < jA.length(); i++) {
                                JSONObject jobj = jA.getJSONObject(i);
                                String macType = jobj.optString("macType");
                                // Only entries whose macType is 2 touch the views, and a later
                                // match overwrites an earlier one.
                                if ("2".equals(macType)) {
                                    String capValueMin = jobj.optString("capValueMin");
                                    String capValueMax = jobj.optString("capValueMax");
                                    String creditChargeFeeMin = jobj.optString("creditChargeFeeMin");
                                    String creditChargeFeeMax = jobj.optString("creditChargeFeeMax");
                                    String chargeFeeMin = jobj.optString("chargeFeeMin");
                                    String chargeFeeMax = jobj.optString("chargeFeeMax");
                                    String floorFeeMin = jobj.optString("floorFeeMin");
                                    String floorFeeMax = jobj.optString("floorFeeMax");
                                    // Each range shows as a single hint when its bounds are equal.
                                    // Otherwise, for a min of 0.3 and a max of 0.5, the hint reads
                                    // 0.3~0.5. Missing keys give empty strings on both sides, so
                                    // the hint becomes empty.
                                    if (floorFeeMin.equals(floorFeeMax)) {
                                        editFloorFee.setHint(floorFeeMin);
                                    } else {
                                        editFloorFee.setHint(floorFeeMin + "~" + floorFeeMax);
                                    }
                                    if (creditChargeFeeMin.equals(creditChargeFeeMax)) {
                                        editCreditChargeFee.setHint(creditChargeFeeMin);
                                    } else {
                                        editCreditChargeFee.setHint(creditChargeFeeMin + "~" + creditChargeFeeMax);
                                    }
                                    if (capValueMin.equals(capValueMax)) {
                                        textCapValue.setHint(capValueMin);
                                    } else {
                                        textCapValue.setHint(capValueMin + "~" + capValueMax);
                                    }
                                    // The charge fee is shown only when its range is a single
                                    // value. Otherwise textChargeFee keeps the text it already
                                    // had, and submitPolicy sends that text.
                                    if (chargeFeeMin.equals(chargeFeeMax)) {
                                        textChargeFee.setText(chargeFeeMin);
                                    }

                                }
                            }
                            // This runs after the ranges are applied, so the saved values become
                            // the field texts while the ranges stay as hints.
                            String listData = jsonObject.optString("listData");//取出费率数据列表
                            JSONArray jsonArray = new JSONArray(listData);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                //取出一个费率实体的关键信息
                                String floorFee = jsonObject1.optString("floorFee");
                                String creditChargeFee = jsonObject1.optString("creditChargeFee");
                                String macType = jsonObject1.optString("macType");
                                String macTypeDesc = jsonObject1.optString("macTypeDesc");
                                String chargeFee = jsonObject1.optString("chargeFee");
                                String capValue = jsonObject1.optString("capValue");
                                // Only the cap value, the floor fee and the credit fee are written
                                // from a type-2 entry. textChargeFee is set only from the range
                                // above.
                                if (macType.equals("2")) {
                                    textCapValue.setText(capValue);
                                    editFloorFee.setText(floorFee);
                                    editCreditChargeFee.setText(creditChargeFee);
                                }
                            }
                        } else {
                            ToastUtils.show(getActivity(), rtMsrg);
                        }

                    } catch (JSONException e) {
                        ToastUtils.show(getActivity(), "数据解析失败");
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }


    };

    private void requestPolicyInfo() {

        // Request code 2 routes the reply to the query branch of responseListener.
        Request<String> mRequest = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/crma/agentpolicy/getAgentPolicyInfo", RequestMethod.POST);//请求链接
        mRequest.add("mactype", "2");
        request(2, mRequest, responseListener, true, true);
    }

}
