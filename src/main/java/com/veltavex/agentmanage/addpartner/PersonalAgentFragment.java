/*
 * Collects a personal agent's details on a form and posts them as a new customer record. The
 * region text and ids are read from shared preferences on every resume. The bank comes from
 * ChooseBankActivity's result, and the sub-bank comes from a broadcast that the receiver turns
 * into the sub-bank text. The bank must be chosen before the sub-bank picker will open.
 * submitPersonalAgent reads every field and sends them with the region ids; responseCallback then
 * either starts an automatic login or opens the success screen with the credentials the server
 * returns. onDestroy unregisters the receiver and resets the saved region.
 */
package com.veltavex.agentmanage.addpartner;

import android.content.BroadcastReceiver;
import android.content.Context;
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

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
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
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  个人代理商
 */

public class PersonalAgentFragment extends BaseFragment {
    /**
     * Package-visible because the generated view binder assigns these directly; they are null
     * before binding and after unbinding.
     */
    EditText editLegalPerson;
    /**
     * Its text may contain display spaces, which submit strips from the ID number.
     */
    ContentWithSpaceEditText editIdCard;
    EditText editPhone;
    EditText editEmail;
    EditText editArea;
    EditText editAddress;
    EditText editAccName;
    EditText editOpenAcc;
    EditText editOpenBank;
    EditText editOpenSubBank;
    EditText editBankPhone;
    EditText editAgentName;

    /**
     * Cached across view re-creation, so the layout is inflated and the receiver registered only
     * once per fragment instance.
     */
    private View rootView;
    private BankInfoReceiver infoReceiver;
    private BankList bankList;
    /**
     * Text form of the chosen bank's id; while it is null or empty, the sub-bank picker refuses to
     * open.
     */
    private String bankId;
    private BankSearchInfoListBean bankSearchInfo;
    /**
     * These stay zero until a saved region is restored, and they are sent as zero if none was.
     */
    private int provinceId,cityId,districtId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls reuse the cached view, so the receiver is not registered a second time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_personalagent, container, false);
            registerInfoReceiver();
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * 注册广播
     */
    private void registerInfoReceiver() {
        infoReceiver = new BankInfoReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("MposMertInfoActivityBroadCast");
        // From Android 13 the export flag can be given; RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts sent from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(infoReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(infoReceiver, intentFilter);
        }
    }
    /**
     * Turns each broadcast with the registered action into a sub-bank selection.
     */
    private class BankInfoReceiver extends BroadcastReceiver {
        public BankInfoReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            handleBankSearchResult(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading on each resume picks up a region saved while another activity was on top.
        restoreSavedArea();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made when the view was first created.
        getActivity().unregisterReceiver(infoReceiver);
        // Clears the shared region keys so that the next form does not start with this one's
        // choice.
        SharedPrefs.putPref(getActivity(),SharedPrefs.areaKey,"");
        SharedPrefs.putPref(getActivity(),SharedPrefs.cityNameKey,"");
        SharedPrefs.putPref(getActivity(),SharedPrefs.provIdKey,0);
        SharedPrefs.putPref(getActivity(),SharedPrefs.cityIdKey,0);
        SharedPrefs.putPref(getActivity(),SharedPrefs.districtIdKey,0);
    }

    /**
     * 取出保存的区域信息
     */
    private void restoreSavedArea() {
        String area = (String) SharedPrefs.getPref(getActivity(),SharedPrefs.areaKey,"");
        // With no saved text the previous ids are kept; the casts below assume that the id keys
        // hold integers.
        if (!TextUtils.isEmpty(area)){
            editArea.setText(area);
            provinceId = (int) SharedPrefs.getPref(getActivity(),SharedPrefs.provIdKey,0);
            cityId = (int) SharedPrefs.getPref(getActivity(),SharedPrefs.cityIdKey,0);
            districtId = (int) SharedPrefs.getPref(getActivity(),SharedPrefs.districtIdKey,0);
        }
    }

    public void onClick(View view) {
        switch(view.getId()){
            case R.id.edit_area:
                Intent intent = new Intent(getActivity(), ProvinceActivity.class);
                startActivity(intent);
                break;
            case R.id.edit_openBank:
                Intent intent_chooseBank = new Intent(getActivity(), ChooseBankActivity.class);
                // The answer comes back through onActivityResult.
                startActivityForResult(intent_chooseBank,OpenMposSecondActivity.REQUEST_CODE_CHOOSE_BANK);
                break;
            case R.id.edit_openSubBank:
                // Both the bank text and bankId are needed, so bank text without a completed pick
                // leaves bankId empty and still shows the prompt.
                if (TextUtils.isEmpty(editOpenBank.getText().toString().trim()) || TextUtils.isEmpty(bankId)) {
                    ToastUtils.show(getActivity(), "请选择开户银行");
                } else {
                    Intent intent_bankBranch = new Intent(getActivity(), BankBranchActivity.class);
                    intent_bankBranch.putExtra("bankName", editOpenBank.getText().toString().trim());
                    intent_bankBranch.putExtra("bankId", bankId);
                    startActivity(intent_bankBranch);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only when the result code equals the choose-bank constant. It then shows the
        // picked bank, keeps its id as text and empties the sub-bank, since a branch belongs to
        // one bank.
        if (resultCode == OpenMposSecondActivity.REQUEST_CODE_CHOOSE_BANK) {
            bankList = (BankList) data.getSerializableExtra("banklist");
            Logger.d(bankList.toString());
            editOpenBank.setText(bankList.getBankName());
            bankId = bankList.getBankId() + "";
            editOpenSubBank.setText("");
        }
    }

    /**
     * 处理开户支行搜索结果
     */
    private void handleBankSearchResult(Intent intent) {
        // The sub-bank name from the broadcast extra replaces whatever branch was shown before.
        bankSearchInfo = (BankSearchInfoListBean) intent.getSerializableExtra("BankSearchInfoListBean");
        Log.i("info", "1111111111 = " + bankSearchInfo.getBankNo());
        bankSearchInfo.getBankNo();
        editOpenSubBank.setText(bankSearchInfo.getSubBank());
    }

    /**
     *提交个人代理商
     * */

    public void submitPersonalAgent() {
        String legalPerson = editLegalPerson.getText().toString().trim();//法人姓名
        // The ID field may hold grouping spaces, so "1234 5678" is sent as "12345678".
        String idCard = editIdCard.getText().toString().trim().replace(" ", "");//法人身份证
        String phone = editPhone.getText().toString().trim();//法人手机号
        String email = editEmail.getText().toString().trim();//法人邮箱
        editArea.getText().toString().trim();//所在地区
        String address = editAddress.getText().toString().trim();//详细地址
        String accName = editAccName.getText().toString().trim();//账户名
        String openAcc = editOpenAcc.getText().toString().trim();//开户账号
        String openBank = editOpenBank.getText().toString().trim();//开户银行
        String openSubBank = editOpenSubBank.getText().toString().trim();//开户支行
        String bankPhone = editBankPhone.getText().toString().trim();//银行预留手机号
        String agentName = editAgentName.getText().toString().trim();//机构名称

        // Form POST; the region is sent as the three ids, not as the area text.
        Request<String> request = NoHttp.createStringRequest("https://agent-api.example/crmapi_v30/core/funcs/crma/customer/addCustomerInfo", RequestMethod.POST);
        request.add("agentname", agentName);
        // Every submission from this form sends the same fixed agenttype and accountnature values.
        request.add("agenttype", "P");
        request.add("corporation", legalPerson);
        request.add("corporationid", idCard);
        request.add("accountname", accName);
        request.add("accountno", openAcc);
        request.add("bankname", openBank);
        request.add("subbankname", openSubBank);
        // The contact phone goes as cwmobile and the bank-reserved phone as mobile.
        request.add("cwmobile", phone);
        request.add("mobile", bankPhone);
        request.add("email", email);
        request.add("provid", provinceId);
        request.add("cityid", cityId);
        request.add("districtid", districtId);
        request.add("address", address);
        request.add("accountnature", "对私");
        // Sent through BaseFragment's request helper with what code 1; the reply reaches
        // responseCallback.
        request(1, request, responseCallback, true, true);
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            try {
                JSONObject jsonObject = new JSONObject(result);
                // optInt yields 0 when rtState is missing, so such a reply takes the success
                // branch; the message is shown before either branch runs.
                int rtState = jsonObject.optInt("rtState");
                String rtMsrg = jsonObject.optString("rtMsrg");
                ToastUtils.show(getActivity(), rtMsrg);
                if (rtState == -1) {
                    // A state of -1 calls autoLogin on a newly constructed AddPartnerActivity,
                    // passing the current activity.
                    new AddPartnerActivity().autoLogin(getActivity());
                } else if (rtState == 0) {
                    String rtData = jsonObject.optString("rtData");
                    // rtData holds JSON as text; if it does not parse, the catch below prints the
                    // error and no screen opens.
                    JSONObject obj = new JSONObject(rtData);
                    String agentName = obj.optString("agentName");
                    String accountno = obj.optString("userName");
                    String passwd = obj.optString("passWord");
                    int agentId = obj.optInt("agentId");
                    // The success screen receives the login name, password, agent name and id that
                    // the server created.
                    Intent intent = new Intent(getActivity(), AddPartnerSuccessActivity.class);
                    intent.putExtra("userName", accountno);
                    intent.putExtra("passWord", passwd);
                    intent.putExtra("agentName", agentName);
                    intent.putExtra("agentId", agentId);
                    startActivity(intent);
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
