/*
 * Collects the third step of a merchant registration form (address, short name, main business,
 * card rates and caps) and sends it through three network requests. onCreate fills the form from
 * intent extras and installs watchers that keep a composed business name in textBusName. It also
 * asks for customer info, which decides whether the D0 arrival row shows. Commit validates the
 * form and shows a summary popup; confirming starts a rate policy check whose answer gates
 * submitMerchantInfo. All responses reach responseListener, told apart by the what codes 1
 * (submit), 2 (customer info) and 3 (policy check), and the area picker's choice comes back
 * through SharedPrefs, read in onResume and cleared in onDestroy.
 */
package com.veltavex.agentmanage.openmpos;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.citypicker.ProvinceActivity;
import com.veltavex.extend.entity.MerchantInfo;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenMposThirdActivity extends BaseActivity {

    /**
     * The view fields below are assigned by the ViewBinder during ButterKnife.bind and nulled by
     * its unbinder; they stay package-visible so that binder can write them.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    EditText editAddres;
    EditText editDetailaddress;
    EditText editBusjiancheng;
    EditText editMainbus;
    EditText editDebitRate;
    EditText editCreditRate;
    EditText editDebitfeng;
    EditText editD0rate;
    Button btnCommit;
    TextView textBusName;
    LinearLayout linearD0Arrival;
    EditText editD0Arrival;
    EditText editMerchantName;
    LinearLayout linearCompany;
    LinearLayout linearNoCompany;
    TextView textMerchantNameExamples;

    //是否公司
    private boolean isCompany;
    //前一页面传过来的额数据
    private String type;
    /**
     * Sent with both the policy check and the submit; taken from the "custId" extra when type is
     * "1", otherwise from merchantInfo converted to a string.
     */
    private String custId;
    private String accountName;
    /**
     * Set only when type is not "1"; it stays null on the other path.
     */
    private MerchantInfo merchantInfo;
    /**
     * Only shown in the confirmation popup, never sent in a request here.
     */
    private String accountNo;

    //省级行政区
    private int provId;
    //城市
    private int cityId;
    //地区
    private int districtId;

    //类目id
    private String cateId = "";
    /**
     * City prefix of the composed name in textBusName; it comes from merchantInfo on prefill and
     * from SharedPrefs after the area picker.
     */
    private String cityName = "";
    /**
     * Comes from merchantInfo, from the main business chooser result, or is fixed in
     * submitMerchantInfo for companies.
     */
    private String mccNo;

    /**
     * Filled by the customer info response: "1" shows the D0 arrival row, and a failed parse sets
     * "".
     */
    private String isD0;
    /**
     * No shown path assigns a value other than "1", so issecond is always submitted as "1".
     */
    private String isSecond = "1";
    /**
     * Used both as the request code when starting MainBusChooseActivity and as the result code
     * that onActivityResult compares against.
     */
    public static int mainBusRequestCode = 1;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_openmposthird);
        ButterKnife.bind(this);
        // initData runs before addInputWatchers, so its prefill setText calls do not fire the
        // watchers and the prefilled customer name in textBusName is not recomposed.
        initData();
        addInputWatchers();

        // The answer is handled as what 2, which sets isD0 and shows or hides the D0 arrival row.
        requestCustomerInfo();
    }

    private void initData() {
        type = getIntent().getStringExtra("type");

        // The extra key must match the sender's spelling exactly; an absent extra means
        // non-company.
        isCompany = getIntent().getBooleanExtra("isCompanny", false);

        if (isCompany) {
            linearCompany.setVisibility(View.VISIBLE);
            linearNoCompany.setVisibility(View.GONE);
            textMerchantNameExamples.setVisibility(View.GONE);
        } else {
            linearCompany.setVisibility(View.GONE);
            linearNoCompany.setVisibility(View.VISIBLE);
            textMerchantNameExamples.setVisibility(View.VISIBLE);
        }

        // type must be present; any value other than "1" requires a "merchant" bundle holding a
        // serialized MerchantInfo.
        if (type.equals("1")) {
            custId = getIntent().getStringExtra("custId");
            accountName = getIntent().getStringExtra("accountName");
            String idCard = getIntent().getStringExtra("idCard");
            accountNo = getIntent().getStringExtra("accountno");
        } else {
            Bundle bundle = getIntent().getBundleExtra("merchant");
            merchantInfo = (MerchantInfo) bundle.getSerializable("merchantInfo");
            custId = merchantInfo.getCustId() + "";
            accountName = getIntent().getStringExtra("accountName");
            String idCard = getIntent().getStringExtra("idCard");
            accountNo = getIntent().getStringExtra("accountno");

            // Prefill happens only when the merchant already has a customer name; otherwise the
            // fields stay blank, though custId is still taken.
            if (!TextUtils.isEmpty(merchantInfo.getCustName())) {
                cateId = merchantInfo.getCateid();
                cityName = merchantInfo.getCityName();
                editAddres.setText(merchantInfo.getProvName() + "  " + merchantInfo.getCityName() + "  " + merchantInfo.getDistrictName());
                editMainbus.setText(merchantInfo.getMainBusiness());
                editDetailaddress.setText(merchantInfo.getMacAddress());
                editBusjiancheng.setText(merchantInfo.getShortName());
                mccNo = merchantInfo.getMccNo() + "";

                if (isCompany) {
                    editMerchantName.setText(merchantInfo.getCustName());
                } else {
                    textBusName.setText(merchantInfo.getCustName());
                }

                // Empty ids fall back to "0" and parse to 0; a non-numeric id would make parseInt
                // throw NumberFormatException.
                districtId = Integer.parseInt(TextUtils.isEmpty(merchantInfo.getDistrictId()) ? "0" : merchantInfo.getDistrictId());
                provId = Integer.parseInt(TextUtils.isEmpty(merchantInfo.getProvId()) ? "0" : merchantInfo.getProvId());
                cityId = Integer.parseInt(TextUtils.isEmpty(merchantInfo.getCityId()) ? "0" : merchantInfo.getCityId());

                Logger.d(merchantInfo.getProvId() + "==========" + provId + "---------" + districtId + "-----------" + cityId);

                // Credit rate, debit cap and floor fee are prefilled; the debit rate field is left
                // for the user to enter.
                editCreditRate.setText(merchantInfo.getCreditRate() + "");
                editDebitfeng.setText(merchantInfo.getDebitMaxAmt() + "");
                editD0rate.setText(merchantInfo.getCreditMinAmt() + "");

                // isSecond already starts as "1", so a value of "0" only leaves the arrival text
                // blank.
                if (!merchantInfo.getIsSecond().equals("0")) {
                    editD0Arrival.setText("即刷即到");
                    isSecond = "1";
                }
            }
        }

        textTitleCenter.setText("申请资料填写");
        // Rejects a whole insertion when any character fails isChineseChar: returning "" drops it,
        // and returning null keeps the source unchanged. Pasting an ideograph together with "a"
        // therefore inserts nothing.
        InputFilter nameFilter1 = new InputFilter() {

            @Override public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!isChineseChar(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };
        // Installed after the prefill, so the short name copied from merchantInfo above does not
        // pass through this filter.
        editBusjiancheng.setFilters(new InputFilter[] { nameFilter1 });
    }

    /**
     * Shared click handler wired by the ViewBinder for the back button, address, main business,
     * commit and D0 arrival views; the D0 arrival id matches no case and does nothing.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.edit_addres:
                intent = new Intent(this, ProvinceActivity.class);
                startActivity(intent);
                // ProvinceActivity is started without a result callback; this flag makes onResume
                // read the area cached in SharedPrefs instead.
                pendingAreaRestore = true;
                break;
            case R.id.btn_commit:
                //提交申请
                showConfirmDialog();
                break;

            case R.id.edit_mainbus: //主营业务
                intent = new Intent(this, MainBusChooseActivity.class);
                // Passes the current category to the chooser; the picked business comes back
                // through onActivityResult.
                intent.putExtra("cateid", cateId);
                startActivityForResult(intent, mainBusRequestCode);
                break;
        }
    }

    /**
     * Each watcher rebuilds textBusName as cityName + short name + main business, so "A", "B" and
     * "C" give "ABC"; the address watcher runs after a new area has set cityName.
     */
    private void addInputWatchers() {
        editAddres.addTextChangedListener(new TextWatcher() {

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                String busjiancheng = editBusjiancheng.getText().toString().trim();
                String mainbus = editMainbus.getText().toString().trim();
                textBusName.setText(cityName + busjiancheng + mainbus);
                Logger.d(cityName);
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });

        editBusjiancheng.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                String mainbus = editMainbus.getText().toString().trim();
                textBusName.setText(cityName + s + mainbus);

                // Caps the short name at 6 characters: a 7th character resets the text to the
                // first 6, which re-enters this watcher with length 6 and stops. The composed name
                // is then rebuilt from the cut text, and setSelection keeps the cursor at the end.
                if (s.length() > 6) {
                    editBusjiancheng.setText(s.subSequence(0, 6));
                    editBusjiancheng.setSelection(6);
                }
            }

            @Override public void afterTextChanged(Editable s) {
            }
        });

        editMainbus.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                String busjiancheng = editBusjiancheng.getText().toString().trim();
                textBusName.setText(cityName + busjiancheng + s);
            }

            @Override public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Validates the form and shows a full-screen summary popup; only its confirm button leads on
     * to checkRatePolicy. The floor fee is optional here.
     */
    public void showConfirmDialog() {
        String streditAddres = editAddres.getText().toString().trim();
        String macaddress = editDetailaddress.getText().toString().trim();
        String shortname = editBusjiancheng.getText().toString().trim();
        String mainbusiness = editMainbus.getText().toString().trim();
        final String chargeFee = editDebitRate.getText().toString().trim();
        final String creditChargeFee = editCreditRate.getText().toString().trim();
        final String capValue = editDebitfeng.getText().toString().trim();
        final String floorFee = editD0rate.getText().toString().trim();
        if (TextUtils.isEmpty(streditAddres)) {
            ToastUtils.show(this, "装机地址不能为空");
            return;
        }
        if (TextUtils.isEmpty(macaddress)) {
            ToastUtils.show(this, "详细地址不能为空");
            return;
        }

        // Company applicants skip the short name and main business checks because
        // submitMerchantInfo supplies those values itself.
        if (!isCompany) {
            if (TextUtils.isEmpty(shortname)) {
                ToastUtils.show(this, "商户简称不能为空");
                return;
            }
            if (TextUtils.isEmpty(mainbusiness)) {
                ToastUtils.show(this, "主营业务不能为空");
                return;
            }
        }

        if (TextUtils.isEmpty(chargeFee)) {
            ToastUtils.show(this, "借记卡费率信息不能为空！");
            return;
        }

        if (TextUtils.isEmpty(creditChargeFee)) {
            ToastUtils.show(this, "贷记卡费率信息不能为空！");
            return;
        }

        if (TextUtils.isEmpty(capValue)) {
            ToastUtils.show(this, "借记卡封顶值信息不能为空！");
            return;
        }

        // Dims the activity behind the popup; the dismiss listener restores alpha 1 whichever way
        // the popup closes.
        setWindowAlpha(0.5f);
        final View view = LayoutInflater.from(this).inflate(R.layout.layout_dataaffirmdialog, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable plus outside-touchable with a non-null background lets a tap outside or the
        // back key dismiss the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        //关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                setWindowAlpha(1f);
            }
        });

        TextView text_merchantName = (TextView) view.findViewById(R.id.text_merchantName);
        TextView text_accountNum = (TextView) view.findViewById(R.id.text_accountNum);
        TextView text_merchantPerName = (TextView) view.findViewById(R.id.text_merchantPerName);
        TextView text_creditRate = (TextView) view.findViewById(R.id.text_creditRate);
        TextView text_dorate = (TextView) view.findViewById(R.id.text_dorate);
        TextView text_cancel = (TextView) view.findViewById(R.id.text_cancel);
        TextView text_confirm = (TextView) view.findViewById(R.id.text_confirm);
        LinearLayout linear_floorFee = (LinearLayout) view.findViewById(R.id.linear_floorFee);
        // The floor fee row is hidden when no floor fee was entered.
        if (TextUtils.isEmpty(floorFee)) {
            linear_floorFee.setVisibility(View.GONE);
        }

        String busname;
        // Matches what submitMerchantInfo sends as custname: the typed merchant name for
        // companies, otherwise the composed textBusName.
        if (isCompany) {
            busname = editMerchantName.getText().toString().trim();
        } else {
            busname = textBusName.getText().toString().trim();
        }

        text_merchantName.setText(busname);
        text_accountNum.setText(accountNo);
        text_merchantPerName.setText(accountName);
        text_creditRate.setText(creditChargeFee + "%");
        text_dorate.setText(floorFee + "元");

        text_cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        text_confirm.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Dismissed first so the dimming is undone before the policy request starts.
                popupWindow.dismiss();
                checkRatePolicy();
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *@param bgAlpha
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Set when the area picker is opened; from then on each onResume re-reads the cached area.
     */
    private boolean pendingAreaRestore = false;

    @Override protected void onResume() {
        super.onResume();
        if (pendingAreaRestore) {
            restoreCachedArea();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        //用完清除缓存数据
        SharedPrefs.putPref(this, SharedPrefs.areaKey, "");
        SharedPrefs.putPref(this, SharedPrefs.cityNameKey, "");
        SharedPrefs.putPref(this, SharedPrefs.provIdKey, 0);
        SharedPrefs.putPref(this, SharedPrefs.cityIdKey, 0);
        SharedPrefs.putPref(this, SharedPrefs.districtIdKey, 0);
    }

    /**
     * Final step, reached only from a policy answer of 0 or a confirmed answer of 1; it re-checks
     * the fields and posts the whole form as what 1.
     */
    private void submitMerchantInfo() {
        String custname = textBusName.getText().toString().trim();
        String streditAddres = editAddres.getText().toString().trim();
        final String chargeFee = editDebitRate.getText().toString().trim();
        final String creditChargeFee = editCreditRate.getText().toString().trim();
        final String capValue = editDebitfeng.getText().toString().trim();
        final String floorFee = editD0rate.getText().toString().trim();
        String macaddress = editDetailaddress.getText().toString().trim();
        String shortname = editBusjiancheng.getText().toString().trim();
        String mainbusiness = editMainbus.getText().toString().trim();

        if (TextUtils.isEmpty(streditAddres)) {
            ToastUtils.show(this, "装机地址不能为空");
            return;
        }
        if (TextUtils.isEmpty(macaddress)) {
            ToastUtils.show(this, "详细地址不能为空");
            return;
        }

        // Companies send a fixed mcc, an empty short name, a fixed main business and the typed
        // merchant name as custname, replacing anything chosen on screen.
        if (isCompany) {
            mccNo = "5411";
            shortname = "";
            mainbusiness = "超市";
            custname = editMerchantName.getText().toString().trim();
        } else {
            if (TextUtils.isEmpty(shortname)) {
                ToastUtils.show(this, "商户简称不能为空");
                return;
            }

            if (TextUtils.isEmpty(mainbusiness)) {
                ToastUtils.show(this, "主营业务不能为空");
                return;
            }
        }

        final Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/crma/merchant/regMerchantInfo", RequestMethod.POST);
        // The timeout is in milliseconds, so 30000 is 30 seconds.
        request.setConnectTimeout(30000);

        // Appending "" turns the stored preference into a String whatever type getPref returns.
        request.add("agentid", SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "") + "");
        request.add("step", "3");
        request.add("mactype", "8");
        request.add("custid", custId);
        request.add("custname", custname);
        request.add("mccno", mccNo);
        request.add("provid", provId);
        request.add("cityid", cityId);
        request.add("districtid", districtId);
        request.add("macaddress", macaddress);
        request.add("shortname", shortname);
        request.add("mainbusiness", mainbusiness);
        request.add("debitrate", chargeFee);
        request.add("creditrate", creditChargeFee);
        request.add("debitmaxamt", capValue);
        request.add("creditminamt", floorFee);
        request.add("issecond", isSecond);
        request.add("isd0", isD0);

        // Signs the concatenation in this exact order, which differs from the parameter order
        // above, and it includes the company overrides. The int ids join as decimal text, so
        // provId 0 adds "0"; changing any field or the order changes the value passed to sign.
        request.add("sign", ActivityLauncher.sign(custname + provId + cityId + districtId + shortname + mainbusiness + macaddress + mccNo + chargeFee + creditChargeFee + capValue + floorFee));
        request(1, request, responseListener, true, true);
    }

    /**
     * Only isD0 from the nested rtData object of this answer is used, in case 2 of
     * responseListener.
     */
    private void requestCustomerInfo() {
        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfo", RequestMethod.POST);
        request.add("agentid", "");
        request(2, request, responseListener, false, true);
    }

    /**
     * Re-validates the three required rate fields, then asks whether the rates meet policy; the
     * floor fee is sent even when empty.
     */
    private void checkRatePolicy() {
        String chargeFee = editDebitRate.getText().toString().trim();
        String creditChargeFee = editCreditRate.getText().toString().trim();
        String capValue = editDebitfeng.getText().toString().trim();
        final String floorFee = editD0rate.getText().toString().trim();

        if (TextUtils.isEmpty(chargeFee)) {
            ToastUtils.show(this, "借记卡费率信息不能为空！");
            return;
        }

        if (TextUtils.isEmpty(creditChargeFee)) {
            ToastUtils.show(this, "贷记卡费率信息不能为空！");
            return;
        }

        if (TextUtils.isEmpty(capValue)) {
            ToastUtils.show(this, "借记卡封顶值信息不能为空！");
            return;
        }

        final Request<String> requestLogin = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/crma/change/rate/checkPolicy", RequestMethod.POST);
        requestLogin.add("mactype", "8");
        requestLogin.add("chargefee", chargeFee);
        requestLogin.add("capvalue", capValue);
        requestLogin.add("creditchargefee", creditChargeFee);
        requestLogin.add("floorfee", floorFee);
        requestLogin.add("custid", custId);
        request(3, requestLogin, responseListener, true, true);
    }

    /**
     * A single callback serves all three requests, routed by the what code given to request.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.d(what);
            Logger.json(result);

            JSONObject jsonObject;
            switch (what) {
                case 1:
                    try {
                        jsonObject = new JSONObject(result);

                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        String rtData = jsonObject.optString("rtData");
                        // If rtData is not a JSON object, this gives null.
                        JSONObject jsonRtData = jsonObject.optJSONObject("rtData");

                        ToastUtils.show(OpenMposThirdActivity.this, rtMsrg);
                        // The server message is toasted whatever rtState is; only 0 moves on to
                        // the success screen.
                        if (rtState == 0) {
                            ActivityLauncher.launch(OpenMposThirdActivity.this, null, OpenMposSuccessActivity.class);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case 2:
                    try {
                        jsonObject = new JSONObject(result);

                        int no = jsonObject.optInt("rtState");
                        String msrg = jsonObject.optString("rtMsrg");
                        String data = jsonObject.optString("rtData");

                        // rtData carries a JSON object as text; if it is missing, optString gives
                        // "" and this constructor throws, so the catch below hides the row and
                        // sets isD0 to "".
                        JSONObject jsonData = new JSONObject(data);
                        isD0 = jsonData.optString("isD0");

                        if (isD0.equals("1")) {
                            linearD0Arrival.setVisibility(View.VISIBLE);
                        } else {
                            linearD0Arrival.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        isD0 = "";
                        linearD0Arrival.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    try {
                        jsonObject = new JSONObject(result);

                        int rtState2 = jsonObject.optInt("rtState");
                        String rtMsrg2 = jsonObject.optString("rtMsrg");

                        // 0 submits at once, 1 asks the user before submitting, and any other
                        // state only shows the server message.
                        if (rtState2 == 0) {
                            submitMerchantInfo();
                        } else if (rtState2 == 1) {
                            new AlertDialog.Builder(OpenMposThirdActivity.this).setMessage("商户费率设置较低，可能会产生负收益，是否继续？").setTitle("提示").setPositiveButton("继续", new DialogInterface.OnClickListener() {

                                @Override public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    submitMerchantInfo();
                                }
                            }).setNegativeButton("取消", null).show();
                        } else {
                            ToastUtils.show(OpenMposThirdActivity.this, rtMsrg2);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * Reads the area text, city name and ids cached in SharedPrefs under the keys that onDestroy
     * clears.
     */
    private void restoreCachedArea() {
        String area = (String) SharedPrefs.getPref(this, SharedPrefs.areaKey, "");
        // cityName must be set before editAddres.setText, because the address watcher composes the
        // name from it.

        // The city name and ids are replaced only when an area string was stored. Otherwise the
        // prefilled or previous values stay.
        if (!TextUtils.isEmpty(area)) {
            cityName = (String) SharedPrefs.getPref(this, SharedPrefs.cityNameKey, "");
            editAddres.setText(area);
            provId = (Integer) SharedPrefs.getPref(this, SharedPrefs.provIdKey, 0);
            cityId = (Integer) SharedPrefs.getPref(this, SharedPrefs.cityIdKey, 0);
            districtId = (Integer) SharedPrefs.getPref(this, SharedPrefs.districtIdKey, 0);
        }
    }

    /**
     * Checks the result code against mainBusRequestCode (1) and reads the mccno and subMccName
     * extras. Setting editMainbus fires its watcher, which recomposes textBusName.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == mainBusRequestCode) {
            mccNo = data.getExtras().getString("mccno");
            String subMccName = data.getExtras().getString("subMccName");
            editMainbus.setText(subMccName);
        }
    }

    /**
     * True for characters in the CJK ideograph blocks, general and CJK punctuation, and
     * halfwidth/fullwidth forms. That last block also holds fullwidth Latin letters, so fullwidth
     * "A" (U+FF21) passes while ASCII "A" (U+0041) does not.
     */
    public boolean isChineseChar(char c) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        return ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == Character.UnicodeBlock.GENERAL_PUNCTUATION || ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }
}
