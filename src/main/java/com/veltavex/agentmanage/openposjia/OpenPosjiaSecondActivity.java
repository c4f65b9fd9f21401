/*
 * Collects a merchant's name, short name, area, detail address, main business and three rate
 * fields, then submits them through two network calls that share one callback. Pressing commit
 * first posts the rates to a policy check (request id 2). An rtState of 0 goes straight to
 * registration, 1 shows a confirm dialog whose positive button registers anyway, and any other
 * value only toasts the server message. Registration (request id 1) posts every field with a
 * signature and, on rtState 0, opens the success page with the custId. The constructor supplies
 * the machine type, step number and success page, so a subclass reuses the whole flow for another
 * machine type.
 */
package com.veltavex.agentmanage.openposjia;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.citypicker.ProvinceActivity;
import com.veltavex.agentmanage.openmpos.MainBusChooseActivity;
import com.veltavex.agentmanage.openmpos.OpenMposThirdActivity;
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

/**
 * Last step of opening a smart POS (mactype 9) merchant: business name, address, main
 * business and rates. The rates are checked against the agent's policy first (a negative-yield
 * warning can be overridden), then the step is registered and the success screen opens.
 * OpenTraposThirdActivity is the same step for another machine type.
 */
public class OpenPosjiaSecondActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Fixed per instance by the constructor; macType goes into both requests, step only into
     * registration.
     */
    private final String macType;
    private final String step;
    /**
     * Activity class started after a registration reply with rtState 0.
     */
    private final Class<?> successPage;

    private EditText editMerchantName;
    private EditText editBusjiancheng;
    private TextView editAddres;
    private EditText editDetailaddress;
    private TextView editMainbus;
    private EditText editDebitRate;
    private EditText editCreditRate;
    private EditText editDebitfeng;

    /**
     * Either the raw custId extra or the prefilled merchant's id as text; sent as custid in both
     * requests and passed on to the success page.
     */
    private String custId;
    /**
     * Passed to the main-business chooser as cateid; only a prefilled merchant changes it.
     */
    private String cateId = "";
    /**
     * Replaced by the chooser's mccno result; it is sent and also forms part of the signed text.
     */
    private String mccNo = "";
    /**
     * Area ids stay 0 until a prefilled merchant or the area picker supplies them.
     */
    private int provId;
    private int cityId;
    private int districtId;
    /**
     * Set when the area picker is launched so that only the next onResume reads the picked area;
     * cleared there so later resumes keep the current values.
     */
    private boolean pendingAreaRestore;

    /**
     * No-argument constructor the system uses to create this activity: machine type 9, step 2.
     */
    public OpenPosjiaSecondActivity() {
        this("9", "2", OpenPosjisSuccessActivity.class);
    }

    /**
     * Subclasses pass their own values; OpenTraposThirdActivity passes "2", "3" and its own
     * success screen.
     */
    protected OpenPosjiaSecondActivity(String macType, String step, Class<?> successPage) {
        this.macType = macType;
        this.step = step;
        this.successPage = successPage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_openposjiasecond);
        ((TextView) findViewById(R.id.text_title_center)).setText("申请资料填写");
        editMerchantName = (EditText) findViewById(R.id.edit_merchantName);
        editBusjiancheng = (EditText) findViewById(R.id.edit_busjiancheng);
        editAddres = (TextView) findViewById(R.id.edit_addres);
        editDetailaddress = (EditText) findViewById(R.id.edit_detailaddress);
        editMainbus = (TextView) findViewById(R.id.edit_mainbus);
        editDebitRate = (EditText) findViewById(R.id.edit_debitRate);
        editCreditRate = (EditText) findViewById(R.id.edit_creditRate);
        editDebitfeng = (EditText) findViewById(R.id.edit_debitfeng);
        findViewById(R.id.image_title_back).setOnClickListener(this);
        findViewById(R.id.btn_commit).setOnClickListener(this);
        editAddres.setOnClickListener(this);
        editMainbus.setOnClickListener(this);
        // Must run after the views are bound, because prefilling writes into them.
        readExtras();
    }

    /** type "1": a new merchant (custId); otherwise the "merchant" bundle's merchantInfo prefills the form. */
    private void readExtras() {
        Intent intent = getIntent();
        if ("1".equals(intent.getStringExtra("type"))) {
            custId = intent.getStringExtra("custId");
            return;
        }
        Bundle bundle = intent.getBundleExtra("merchant");
        // A missing bundle or missing merchantInfo leaves custId null and the form blank.
        MerchantInfo info = bundle == null ? null : (MerchantInfo) bundle.getSerializable("merchantInfo");
        if (info == null) {
            return;
        }
        custId = info.getCustId() + "";
        // Fields are prefilled only when the merchant already has a name; otherwise only custId is
        // taken.
        if (!TextUtils.isEmpty(info.getCustName())) {
            editMerchantName.setText(info.getCustName());
            editBusjiancheng.setText(info.getShortName());
            // The area line joins the three names with two spaces for display; the ids set below
            // are what registration sends.
            editAddres.setText(info.getProvName() + "  " + info.getCityName() + "  " + info.getDistrictName());
            editDetailaddress.setText(info.getMacAddress());
            editMainbus.setText(info.getMainBusiness());
            cateId = info.getCateid();
            mccNo = info.getMccNo() + "";
            provId = toInt(info.getProvId());
            cityId = toInt(info.getCityId());
            districtId = toInt(info.getDistrictId());
        }
    }

    /**
     * Empty or null gives 0; non-numeric text makes Integer.parseInt throw NumberFormatException.
     */
    private static int toInt(String value) {
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.edit_addres:
                // The picker hands back its result through shared preferences rather than an
                // activity result, so this flag tells onResume to read them.
                pendingAreaRestore = true;
                startActivity(new Intent(this, ProvinceActivity.class));
                break;
            case R.id.edit_mainbus:
                Intent intent = new Intent(this, MainBusChooseActivity.class);
                intent.putExtra("cateid", cateId);
                // The chosen item comes back in onActivityResult.
                startActivityForResult(intent, OpenMposThirdActivity.mainBusRequestCode);
                break;
            case R.id.btn_commit:
                checkRatePolicy();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pendingAreaRestore) {
            pendingAreaRestore = false;
            // An empty area means nothing was stored, so the previous address and ids stay.
            String area = (String) SharedPrefs.getPref(this, SharedPrefs.areaKey, "");
            if (!TextUtils.isEmpty(area)) {
                editAddres.setText(area);
                // Read as Integer, so the picker must have stored int values under these keys.
                provId = (Integer) SharedPrefs.getPref(this, SharedPrefs.provIdKey, 0);
                cityId = (Integer) SharedPrefs.getPref(this, SharedPrefs.cityIdKey, 0);
                districtId = (Integer) SharedPrefs.getPref(this, SharedPrefs.districtIdKey, 0);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes the chosen mcc number and the sub-category name for display; a null data intent
        // leaves both unchanged.
        if (resultCode == OpenMposThirdActivity.mainBusRequestCode && data != null) {
            mccNo = data.getStringExtra("mccno");
            editMainbus.setText(data.getStringExtra("subMccName"));
        }
    }

    /**
     * Checks name, then address, then main business, then the three rates, stopping at the first
     * empty one with a toast; the short name is optional. Only when all are filled are the rates
     * posted for the policy check.
     */
    private void checkRatePolicy() {
        if (TextUtils.isEmpty(text(editMerchantName))) {
            ToastUtils.show(this, "商户名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(text(editAddres)) || TextUtils.isEmpty(text(editDetailaddress))) {
            ToastUtils.show(this, "装机地址不能为空");
            return;
        }
        if (TextUtils.isEmpty(text(editMainbus))) {
            ToastUtils.show(this, "主营业务不能为空");
            return;
        }
        if (TextUtils.isEmpty(text(editDebitRate)) || TextUtils.isEmpty(text(editCreditRate))
                || TextUtils.isEmpty(text(editDebitfeng))) {
            ToastUtils.show(this, "费率信息不能为空！");
            return;
        }
        Request<String> request = NoHttp.createStringRequest(
                "https://api.example/crmapi_v30/core/funcs/crma/change/rate/checkPolicy", RequestMethod.POST);
        request.add("mactype", macType);
        request.add("chargefee", text(editDebitRate));
        request.add("capvalue", text(editDebitfeng));
        request.add("creditchargefee", text(editCreditRate));
        request.add("floorfee", "");
        request.add("custid", custId);
        // Request id 2 routes the reply to the policy branch of responseListener.
        request(2, request, responseListener, true, true);
    }

    /**
     * Called only from the policy reply, after rtState 0 or after the user confirms the
     * negative-yield warning; it reads the form again at that moment.
     */
    private void submitMerchantInfo() {
        String custname = text(editMerchantName);
        String shortname = text(editBusjiancheng);
        String mainbusiness = text(editMainbus);
        String macaddress = text(editDetailaddress);
        String chargeFee = text(editDebitRate);
        String creditChargeFee = text(editCreditRate);
        String capValue = text(editDebitfeng);
        Request<String> request = NoHttp.createStringRequest(
                "https://api.example/crmapi_v30/core/funcs/crma/merchant/regMerchantInfo", RequestMethod.POST);
        request.setConnectTimeout(30000);
        // The stored agent id is turned into text; with no stored value the default gives an empty
        // string.
        request.add("agentid", SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "") + "");
        request.add("step", step);
        request.add("mactype", macType);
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
        // The signature covers these eleven values joined in this fixed order with no separators,
        // so changing the order or any value's text changes it; agentid, step, custid and mactype
        // are not included. With name "A" and area ids 1, 2, 3, the text starts "A123".
        request.add("sign", ActivityLauncher.sign(custname + provId + cityId + districtId + shortname + mainbusiness
                + macaddress + mccNo + chargeFee + creditChargeFee + capValue));
        request(1, request, responseListener, true, true);
    }

    /**
     * Trimmed, so whitespace-only input counts as empty in the checks.
     */
    private static String text(TextView view) {
        return view.getText().toString().trim();
    }

    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // Both requests share this callback: what 1 is registration and what 2 is the policy
            // check.
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                int rtState = jsonObject.optInt("rtState");
                String rtMsrg = jsonObject.optString("rtMsrg");
                // When checkState returns false, the reply goes no further.
                if (!ActivityLauncher.checkState(rtState, OpenPosjiaSecondActivity.this)) {
                    return;
                }
                if (what == 1) {
                    // The server message is shown for any registration reply, but only rtState 0
                    // opens the success page.
                    ToastUtils.show(OpenPosjiaSecondActivity.this, rtMsrg);
                    if (rtState == 0) {
                        Intent intent = new Intent(OpenPosjiaSecondActivity.this, successPage);
                        intent.putExtra("custId", custId);
                        startActivity(intent);
                    }
                } else if (what == 2) {
                    if (rtState == 0) {
                        submitMerchantInfo();
                    } else if (rtState == 1) {
                        new AlertDialog.Builder(OpenPosjiaSecondActivity.this).setTitle("提示")
                                .setMessage("商户费率设置较低，可能会产生负收益，是否继续？")
                                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        submitMerchantInfo();
                                    }
                                }).setNegativeButton("取消", null).show();
                    } else {
                        ToastUtils.show(OpenPosjiaSecondActivity.this, rtMsrg);
                    }
                }
            } catch (JSONException e) {
                // A reply that is not valid JSON is only printed, and the form stays as it is.
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
        }
    };
}
