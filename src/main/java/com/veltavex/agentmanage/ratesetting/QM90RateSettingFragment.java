/*
 * A fragment that shows and updates the rates for device type "14". Each time it becomes visible
 * it posts a policy query as request 2. The reply sets each input's hint to the allowed range and
 * fills the inputs with the current values. Save checks four inputs and posts an update as request
 * 1; on success it opens RateSetSuccessActivity. One callback handles both replies, chosen by
 * request code. A stored flag, read once when the view is first built, decides whether the
 * scan-code instant fee is a fixed per-transaction amount or a percentage, for both the label and
 * the submitted parameter.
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

public class QM90RateSettingFragment extends BaseFragment {
	/**
	 * Cached so that inflation, binding and initData run only the first time onCreateView is
	 * called; later calls return the same view with the values it already holds.
	 */
	private View rootView;

	/**
	 * The rest of the view fields are filled by the matching view binder when ButterKnife.bind
	 * runs.
	 */
	RelativeLayout rlCodeFee;

	RelativeLayout rlSmServiceCharge;

	EditText editCreditChargeFee;                                     // 贷记卡费率

	EditText editFloorFee;

	Button buttonSave;

	TextView textChargeFee;

	CleanableEditText textCapValue;                                   // 封顶值

	CleanableEditText editCodeFee;                                    // 扫码费率

	CleanableEditText editSmServiceCharge;
	TextView tvSmServiceCharge;


	/**
	 * Comes from the fragment arguments and is only passed on to the success page, while every
	 * request to the server uses "14".
	 */
	private String macType;          //当前页面加载对应的macType

	//判断扫码费率参数
	private String codeRateFlag;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_traposratesetting, container, false);
			// Binding must come before initData, which makes the two rows visible through the
			// bound fields.
			ButterKnife.bind(this, rootView);
			initData();
		}
		return rootView;
	}

	private void initData() {
		rlCodeFee.setVisibility(View.VISIBLE);
		rlSmServiceCharge.setVisibility(View.VISIBLE);
		// Falls back to an empty string when the arguments lack the key; getArguments itself must
		// be non-null here.
		macType = getArguments().getString("macType", "");
		codeRateFlag = SharedPrefs.getPref(getActivity(), SharedPrefs.isCodeRateKey, "0").toString();
		Logger.e("isCodeRate----", codeRateFlag);
	}

	/**
	 * Reached through the binder's listener on the save button, so only that id is handled.
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.button_save) {
			// In fee mode the instant value is posted as codedrawfee with type "P", otherwise as
			// codedrawrate with type "R".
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
		// Querying on every show refreshes ranges and values each time the user comes back to this
		// page.
		if (isVisibleToUser) {
			Log.e("11111111111111", "1111111111111");
			requestPolicyInfo();
		} else {
			Log.e("11111111111111", "222222222222222");
		}
	}

	//费率设置
	private void submitRate(String rate, String codedrawfeetype) {
		// All six fields are read, but only four are checked below; chargeFee and capValue are
		// posted even when empty.
		String floorFee = editFloorFee.getText().toString().trim();
		String creditChargeFee = editCreditChargeFee.getText().toString().trim();
		String chargeFee = textChargeFee.getText().toString().trim();
		String capValue = textCapValue.getText().toString().trim();
		String codefee = editCodeFee.getText().toString().trim();
		String smservicecharge = editSmServiceCharge.getText().toString().trim();

		// Checks run in screen order and stop at the first empty field, so only one message shows
		// per tap.
		if (TextUtils.isEmpty(creditChargeFee)) {
			ToastUtils.show(getActivity(), "贷记卡费率不能为空");
			return;
		}
		if (TextUtils.isEmpty(floorFee)) {
			ToastUtils.show(getActivity(), "刷卡秒到手续费不能为空");
			return;
		}
		if (TextUtils.isEmpty(codefee)) {
			ToastUtils.show(getActivity(), "扫码费率不能为空");
			return;
		}
		if (TextUtils.isEmpty(smservicecharge)) {
			ToastUtils.show(getActivity(), "扫码秒到手续费不能为空");
			return;
		}

		Request<String> request = NoHttp.createStringRequest("http://crm.agent.example/crmapi_v30/core/funcs/crma/agentpolicy/updatePolicy", RequestMethod.POST);
		// The device type sent is always "14", whatever macType the fragment was opened with.
		request.add("mactype", "14");
		request.add("chargefee", chargeFee);
		request.add("capvalue", capValue);
		request.add("creditchargefee", creditChargeFee);
		request.add("floorfee", floorFee);
		request.add("codefee", codefee);
		// The parameter name is the one onClick picked, so the server receives either codedrawfee
		// or codedrawrate but never both.
		request.add(rate, smservicecharge);
		request.add("codedrawfeetype", codedrawfeetype);  //codedrawfee:P/ 费率 codedrawrate： R/
		// Request code 1 routes the reply to the first case of httpCallback.
		request(1, request, httpCallback, true, true);
	}

	//查看费率信息
	private void requestPolicyInfo() {
		Request<String> request = NoHttp.createStringRequest("http://crm.agent.example/crmapi_v30/core/funcs/crma/agentpolicy/getAgentPolicyInfo", RequestMethod.POST);
		request.add("mactype", "14");
		// Request code 2 routes the reply to the range-and-value branch of httpCallback.
		request(2, request, httpCallback, true, true);
	}

	private HttpCallback<String> httpCallback = new HttpCallback<String>() {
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
						// rtState -1 triggers the automatic login, 0 means success, and any other
						// value shows the server's rtMsrg text.
						if (rtState == -1) {
							new RateSettingActivity().autoLogin(getActivity());
						} else if (rtState == 0) {
							Intent intent = new Intent(getActivity(), RateSetSuccessActivity.class);
							intent.putExtra("macType", macType);
							// The success page compares this fixed "14" with macType to decide
							// whether to offer sharing.
							intent.putExtra("currentMacType", "14");
							startActivity(intent);
						} else {
							ToastUtils.show(getActivity(), rtMsrg);
						}
					} catch (JSONException e) {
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
							// rtData holds range records for several device types; only records
							// for "14" are applied, and if there are several, the last one wins.
							String rtData = jsonObject.optString("rtData");
							JSONArray jA = new JSONArray(rtData);
							for (int i = 0; i < jA.length(); i++) {
								JSONObject jobj = jA.getJSONObject(i);
								String macType = jobj.optString("macType");
								if ("14".equals(macType)) {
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
									String codeDrawFeeMin = jobj.optString("codeDrawFeeMin");
									String codeDrawFeeMax = jobj.optString("codeDrawFeeMax");

									// Hints read "min~max"; for example floorFeeMin "0.5" and
									// floorFeeMax "3" give "0.5~3".
									editFloorFee.setHint(floorFeeMin + "~" + floorFeeMax);
									editCreditChargeFee.setHint(creditChargeFeeMin + "~" + creditChargeFeeMax);
									editCodeFee.setHint(codeFeeMin + "~" + codeFeeMax);
									String codeDrawRateMin = jobj.optString("codeDrawRateMin");
									String codeDrawRateMax = jobj.optString("codeDrawRateMax");
									if ("0".equals(codeRateFlag)) {
										editSmServiceCharge.setHint(codeDrawFeeMin + "~" + codeDrawFeeMax);
										tvSmServiceCharge.setText("扫码秒到手续费(元/笔)");
									} else {
										// In percentage mode equal bounds show one value, e.g.
										// "0.6" rather than "0.6~0.6"; the fee mode always shows
										// both bounds.
										if (codeDrawRateMin.equals(codeDrawRateMax)) {
											editSmServiceCharge.setHint(codeDrawRateMin);
										} else {
											editSmServiceCharge.setHint(codeDrawRateMin + "~" + codeDrawRateMax);
										}

										tvSmServiceCharge.setText("扫码秒到手续费(%)");
									}


									// The cap hint follows the same rule: a single value when min
									// and max are equal, otherwise a range.
									if (capValueMin.equals(capValueMax)) {
										textCapValue.setHint(capValueMin);
									} else {
										textCapValue.setHint(capValueMin + "~" + capValueMax);
									}
									// The charge fee is plain text, not an input; it is set only
									// when the range allows exactly one value, and is otherwise
									// left as it was.
									if (chargeFeeMin.equals(chargeFeeMax)) {
										textChargeFee.setText(chargeFeeMin);
									}
								}
							}

							// listData carries the saved values; putting them in the text means
							// the range hints show only in fields that are empty.
							String listData = jsonObject.optString("listData");
							JSONArray jsonArray = new JSONArray(listData);
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject jsonObject1 = jsonArray.getJSONObject(i);
								String floorFee = jsonObject1.optString("floorFee");
								String creditChargeFee = jsonObject1.optString("creditChargeFee");
								String macType = jsonObject1.optString("macType");
								String codeFee = jsonObject1.optString("codeFee");
								String chargeFee = jsonObject1.optString("chargeFee");
								String capValue = jsonObject1.optString("capValue");
								String codeDrawFee = jsonObject1.optString("codeDrawFee");
								String codeDrawRate = jsonObject1.optString("codeDrawRate");
								if (macType.equals("14")) {
									editFloorFee.setText(floorFee);
									textCapValue.setText(capValue);
									editCreditChargeFee.setText(creditChargeFee);
									editCodeFee.setText(codeFee);

									// The same flag that chose the label picks the saved fee or
									// the saved rate for the instant-fee field.
									if ("0".equals(codeRateFlag)) {
										editSmServiceCharge.setText(codeDrawFee);
									} else {
										editSmServiceCharge.setText(codeDrawRate);
									}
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
