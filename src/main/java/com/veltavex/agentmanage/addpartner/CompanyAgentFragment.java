/*
 * Collects a corporate agent's registration details in a form, posts them to a server, and on
 * success opens a screen carrying the returned user name and password. The area, bank and sub-bank
 * are chosen on other screens. The area is read back from SharedPrefs on each resume, the bank
 * arrives in onActivityResult, and the sub-bank arrives as a broadcast handled by AgentReceiver. A
 * bank must be picked before a sub-bank can be picked, and picking a new bank clears the sub-bank
 * and pay code. submitAgentInfo sends every field with the saved region ids, and responseCallback
 * acts on the rtState in the reply.
 */
package com.veltavex.agentmanage.addpartner;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.citypicker.ProvinceActivity;
import com.veltavex.agentmanage.openmpos.BankBranchActivity;
import com.veltavex.agentmanage.openmpos.ChooseBankActivity;
import com.veltavex.agentmanage.openmpos.OpenMposSecondActivity;
import com.veltavex.extend.entity.BankList;
import com.veltavex.extend.entity.BankSearchInfoListBean;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ContentWithSpaceEditText;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:对公代理商页
 */
public class CompanyAgentFragment extends BaseFragment {

    /**
     * These fields are filled by the view binder during ButterKnife.bind and set to null by its
     * unbinder.
     */
    EditText editLegalPerson;
    /**
     * Spaces in editIdCard's text are removed before sending, so "12 34 56" is sent as "123456".
     */
    ContentWithSpaceEditText editIdCard;
    EditText editLicenceNo;
    EditText editPhone;
    EditText editEmail;
    EditText editArea;
    EditText editAddress;
    EditText editAccName;
    EditText editNature;
    EditText editOpenAcc;
    EditText editOpenBank;
    EditText editOpenSubBank;
    EditText editBankPhone;
    EditText editBankCode;
    EditText editPayCode;
    EditText editAgentName;
    LinearLayout linearNature;

    private View rootView;
    /**
     * The region ids start at 0 and stay 0 unless an area has been saved; all three are sent with
     * the form.
     */
    private int provinceId;
    private int cityId;
    private int districtId;
    private AgentReceiver receiver;
    /**
     * bankSearchInfo holds the last sub-bank received by broadcast. bankNo is that sub-bank's bank
     * number and is reset to empty when a new bank is chosen.
     */
    private BankSearchInfoListBean bankSearchInfo;
    private String bankNo;
    private BankList bankList;
    /**
     * bankId is set only in onActivityResult; while it is empty, the sub-bank picker will not
     * open.
     */
    private String bankId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept when the view is recreated, so the layout is inflated and the receiver
        // registered only once per fragment instance, while binding runs every time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_companyagent, container, false);
            // The receiver stays registered until onDestroy, so broadcasts that arrive while
            // another activity is in front are still handled.
            registerReceiver2();
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void registerReceiver2() {
        receiver = new AgentReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("CompanyAgentFragmentBroadCast");
        // On API 33 and later the RECEIVER_NOT_EXPORTED flag limits delivery to broadcasts sent
        // from within this app; older APIs have no such parameter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning from the area picker shows the chosen area
        // without any result callback.
        restoreSavedData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This uses getActivity(), so the fragment must still be attached here; the receiver was
        // registered on the same activity.
        getActivity().unregisterReceiver(receiver);
        // Resetting these keys stops a later form from restoring this form's area and region ids.
        SharedPrefs.putPref(getActivity(), SharedPrefs.comAgentAreaKey, "");
        SharedPrefs.putPref(getActivity(), SharedPrefs.cityNameKey, "");
        SharedPrefs.putPref(getActivity(), SharedPrefs.provIdKey, 0);
        SharedPrefs.putPref(getActivity(), SharedPrefs.cityIdKey, 0);
        SharedPrefs.putPref(getActivity(), SharedPrefs.districtIdKey, 0);
    }

    private void restoreSavedData() {
        String area = (String) SharedPrefs.getPref(getActivity(), SharedPrefs.comAgentAreaKey, "");
        // The ids are read only when an area string exists, so an empty area keeps whatever ids
        // the fields already hold.
        if (!TextUtils.isEmpty(area)) {
            editArea.setText(area);
            provinceId = (int) SharedPrefs.getPref(getActivity(), SharedPrefs.provIdKey, 0);
            cityId = (int) SharedPrefs.getPref(getActivity(), SharedPrefs.cityIdKey, 0);
            districtId = (int) SharedPrefs.getPref(getActivity(), SharedPrefs.districtIdKey, 0);
        }
    }

    /**
     * The view binder routes clicks from edit_nature, edit_area, edit_openBank, edit_openSubBank
     * and text_bankCode here, and the switch picks the action by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_nature:
                final String[] drawWay = {"对公", "对私"};
                new AlertDialog.Builder(getActivity())
                        .setTitle("请选择账户性质")
                        .setItems(drawWay, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Choosing the first option shows linearNature. Choosing the
                                // second hides it with GONE, so it also takes no space.
                                if (drawWay[which].equals("对公")) {
                                    editNature.setText("对公");
                                    linearNature.setVisibility(View.VISIBLE);
                                } else if (drawWay[which].equals("对私")) {
                                    editNature.setText("对私");
                                    linearNature.setVisibility(View.GONE);
                                }
                            }
                        })
                        .show();
                break;
            case R.id.edit_area:
                // startActivity returns no result here; editArea is refreshed from SharedPrefs in
                // onResume.
                Intent intent = new Intent(getActivity(), ProvinceActivity.class);
                intent.putExtra("type", "companyagent");
                startActivity(intent);
                break;
            case R.id.edit_openBank:
                Intent intent1 = new Intent(getActivity(), ChooseBankActivity.class);
                // The chosen bank is handled in onActivityResult.
                startActivityForResult(intent1, OpenMposSecondActivity.REQUEST_CODE_CHOOSE_BANK);
                break;
            case R.id.edit_openSubBank:
                // Both the bank name text and bankId are required, so a typed bank name without a
                // picked bank still shows the toast.
                if (TextUtils.isEmpty(editOpenBank.getText().toString().trim()) || TextUtils.isEmpty(bankId)) {
                    ToastUtils.show(getActivity(), "请选择开户银行");
                    return;
                } else {
                    Intent intent2 = new Intent(getActivity(), BankBranchActivity.class);
                    intent2.putExtra("type", "companyagent");
                    intent2.putExtra("bankName", editOpenBank.getText().toString().trim());
                    intent2.putExtra("bankId", bankId);
                    // No result is read here; the sub-bank fields are updated only by
                    // AgentReceiver.
                    startActivity(intent2);
                }
                break;
            case R.id.text_bankCode:
                Intent intent3 = new Intent(getActivity(), WebViewActivity.class);
                intent3.putExtra("title", "银行代码");
                intent3.putExtra("url", "http://www.partner-portal.example/crm/zhichiyinhangliebiao_crm/zhichiyinhangliebiao_cem.html");
                startActivity(intent3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == OpenMposSecondActivity.REQUEST_CODE_CHOOSE_BANK) {
            // data must be non-null and carry a "banklist" extra, because the result is
            // dereferenced straight away.
            bankList = (BankList) data.getSerializableExtra("banklist");
            Logger.d(bankList.toString());
            editOpenBank.setText(bankList.getBankName());
            // The numeric bank id becomes a string, for example 102 becomes "102", and is also
            // shown in editBankCode.
            bankId = bankList.getBankId() + "";
            // A new bank makes any earlier sub-bank invalid, so the sub-bank name, bankNo and pay
            // code are cleared together.
            editOpenSubBank.setText("");
            bankNo = "";
            editBankCode.setText(bankId);
            editPayCode.setText("");
        }
    }

    /**
     * An inner class, so it can update this fragment's fields directly.
     */
    private class AgentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent data) {
            handleBankSearchResult(data);
        }
    }

    private void handleBankSearchResult(Intent data) {
        Object extra = data.getSerializableExtra("BankSearchInfoListBean");
        // instanceof also rejects a missing extra, since null is not an instance of any type, so
        // such broadcasts are ignored.
        if (!(extra instanceof BankSearchInfoListBean)) {
            return;
        }
        bankSearchInfo = (BankSearchInfoListBean) extra;
        Log.i("info", "1111111111 = " + bankSearchInfo.getBankNo());
        // bankNo fills the pay code field, which submitAgentInfo sends as interbankcode.
        bankNo = bankSearchInfo.getBankNo();
        editOpenSubBank.setText(bankSearchInfo.getSubBank());
        editPayCode.setText(bankNo);
    }

    /**
     * 提交数据
     */
    public void submitAgentInfo() {
        // Every field is trimmed, but none is checked for emptiness here, so empty strings are
        // sent as they are.
        String strLegalPerson = editLegalPerson.getText().toString().trim();
        String strIdCard = editIdCard.getText().toString().trim().replace(" ", "");
        String strLicenceNo = editLicenceNo.getText().toString().trim();
        String strPhone = editPhone.getText().toString().trim();
        String strEmail = editEmail.getText().toString().trim();
        String strArea = editArea.getText().toString().trim();
        String strAddress = editAddress.getText().toString().trim();
        String strAccName = editAccName.getText().toString().trim();
        String strNature = editNature.getText().toString().trim();
        String strOpenAcc = editOpenAcc.getText().toString().trim();
        String strOpenBank = editOpenBank.getText().toString().trim();
        String strOpenSubBank = editOpenSubBank.getText().toString().trim();
        String strBankPhone = editBankPhone.getText().toString().trim();
        String strBankCode = editBankCode.getText().toString().trim();
        String strPayCode = editPayCode.getText().toString().trim();
        String strAgentName = editAgentName.getText().toString().trim();

        Request<String> r = NoHttp.createStringRequest("https://api.partner-portal.example/crmapi_v30/core/funcs/crma/customer/addCustomerInfo", RequestMethod.POST);
        r.add("agentname", strAgentName);
        // "C" is the fixed agenttype for this form.
        r.add("agenttype", "C");
        r.add("licence", strLicenceNo);
        r.add("regplace", strArea);
        r.add("corporation", strLegalPerson);
        r.add("corporationid", strIdCard);
        r.add("accountnature", strNature);
        r.add("accountname", strAccName);
        r.add("accountno", strOpenAcc);
        r.add("bankname", strOpenBank);
        r.add("subbankname", strOpenSubBank);
        r.add("bankcode", strBankCode);
        r.add("interbankcode", strPayCode);
        r.add("cwmobile", strPhone);
        r.add("mobile", strBankPhone);
        r.add("email", strEmail);
        // The region ids come from restoreSavedData and are 0 if no area was chosen.
        r.add("provid", provinceId);
        r.add("cityid", cityId);
        r.add("districtid", districtId);
        r.add("address", strAddress);
        Logger.d(r.toString());
        // what=1 tags this request for responseCallback; the two boolean flags are passed on to
        // BaseFragment.request.
        request(1, r, responseCallback, true, true);
    }

    //http回调监听
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            try {
                JSONObject jsonObject = new JSONObject(result);
                // optInt returns 0 when rtState is absent, which takes the rtState == 0 branch.
                // optString returns "" for any missing field.
                int rtState = jsonObject.optInt("rtState");
                String rtMsrg = jsonObject.optString("rtMsrg");
                ToastUtils.show(CompanyAgentFragment.this.getActivity(), rtMsrg);
                // -1 triggers autoLogin; any other value except 0 only shows the toast.
                if (rtState == -1) {
                    AddPartnerActivity addPartnerActivity = new AddPartnerActivity();
                    addPartnerActivity.autoLogin(CompanyAgentFragment.this.getActivity());
                } else if (rtState == 0) {
                    String rtData = jsonObject.optString("rtData");
                    // rtData is a JSON string that is parsed a second time; if it is missing or
                    // not an object, the JSONException is caught below and no screen opens.
                    JSONObject jsonObject1 = new JSONObject(rtData);
                    String agentName = jsonObject1.optString("agentName");
                    String userName = jsonObject1.optString("userName");
                    String passWord = jsonObject1.optString("passWord");
                    // agentId defaults to 0 when the field is absent.
                    int agentId = jsonObject1.optInt("agentId");
                    Intent intent = new Intent(CompanyAgentFragment.this.getActivity(), AddPartnerSuccessActivity.class);
                    intent.putExtra("userName", userName);
                    intent.putExtra("passWord", passWord);
                    intent.putExtra("agentName", agentName);
                    intent.putExtra("agentId", agentId);
                    CompanyAgentFragment.this.startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
