/*
 * Loads the merchant's current details on open (request what 1), lets the user pick a main
 * business in MainBusChangeChooseActivity and submits the new name with mccno (request what 2).
 * Both requests share responseListener: it first lets ActivityLauncher.checkState act on rtState,
 * shows rtMsrg for any other non-zero state, then branches on what. cateId and mccNo start as "",
 * are filled by the load reply, and mccNo is replaced by a picked business. A submit therefore
 * sends whatever mccNo holds at that moment.
 */
package com.veltavex.agentmanage.change.merchantnamechange;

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
import com.veltavex.agentmanage.openmpos.OpenMposThirdActivity;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies for a new name for the merchant in the "myMerchantList" extra: shows its current name
 * and main business, takes the new name (and, if it changes, the main business from
 * MainBusChangeChooseActivity) and submits them as a name change (changetype 1).
 */
public class MerNameChangeDetailActivity extends BaseActivity implements View.OnClickListener {

    private MyMerchant merchant;
    /**
     * The raw "type" extra. Only "1" makes a successful submit also finish the merchant list
     * screen.
     */
    private String commitType;
    /**
     * Passed to the chooser as "cateid" and set only by the load reply.
     */
    private String cateId = "";
    private String mccNo = "";

    private TextView textOldMerName;
    private TextView textMainBus;
    private EditText editNewMerName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mernamechangedetail);
        ((TextView) findViewById(R.id.text_title_center)).setText("变更申请");
        textOldMerName = (TextView) findViewById(R.id.text_oldMerName);
        textMainBus = (TextView) findViewById(R.id.text_mainBus);
        editNewMerName = (EditText) findViewById(R.id.edit_newMerName);
        findViewById(R.id.image_title_back).setOnClickListener(this);
        findViewById(R.id.btn_commit).setOnClickListener(this);
        textMainBus.setOnClickListener(this);

        commitType = getIntent().getStringExtra("type");
        // The "myMerchantList" extra must hold a MyMerchant; without it the next call throws a
        // NullPointerException.
        merchant = (MyMerchant) getIntent().getSerializableExtra("myMerchantList");
        textOldMerName.setText(merchant.getCustName());
        loadMerchantInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_mainBus:
                Intent intent = new Intent(this, MainBusChangeChooseActivity.class);
                intent.putExtra("cateid", cateId);
                intent.putExtra("mccno", mccNo);
                // The request code comes from OpenMposThirdActivity, and onActivityResult compares
                // the result code, not the request code, with this same value.
                startActivityForResult(intent, OpenMposThirdActivity.mainBusRequestCode);
                break;
            case R.id.btn_commit:
                submitNameChange();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only mccNo and the shown name change here; cateId keeps the loaded value, so reopening
        // the chooser passes the old category together with the new mcc.
        if (resultCode == OpenMposThirdActivity.mainBusRequestCode && data != null) {
            mccNo = data.getStringExtra("mccno");
            textMainBus.setText(data.getStringExtra("subMccName"));
        }
    }

    private void loadMerchantInfo() {
        Request<String> request = NoHttp.createStringRequest(
                "https://service.example/crmapi_v30/core/funcs/crma/merchant/getMerchantInfo", RequestMethod.POST);
        request.add("custid", merchant.getCustId());
        // what 1 sends the reply to the load branch of responseListener. The two flags show a wait
        // dialog that can be cancelled, which also cancels the request.
        request(1, request, responseListener, true, true);
    }

    private void submitNameChange() {
        String newName = editNewMerName.getText().toString().trim();
        // Checked after trimming, so blank and whitespace-only names are rejected.
        if (TextUtils.isEmpty(newName)) {
            ToastUtils.show(this, "新商户名称不能为空！");
            return;
        }
        // Compares against the name from the extra, not against a name updated by the load reply.
        if (newName.equals(merchant.getCustName())) {
            ToastUtils.show(this, "新商户名称与原名称相同！");
            return;
        }
        Request<String> request = NoHttp.createStringRequest(
                "https://service.example/crmapi_v30/core/funcs/crma/change/merchant/addMerchantBaseInfo", RequestMethod.POST);
        request.add("custid", merchant.getCustId());
        // changetype 1 marks this as a name change.
        request.add("changetype", 1);
        request.add("custname", newName);
        request.add("mccno", mccNo);
        request(2, request, responseListener, true, true);
    }

    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                int rtState = jsonObject.optInt("rtState");
                String rtMsrg = jsonObject.optString("rtMsrg");
                // When checkState returns false, nothing more is done with this reply.
                if (!ActivityLauncher.checkState(rtState, MerNameChangeDetailActivity.this)) {
                    return;
                }
                if (rtState != 0) {
                    ToastUtils.show(MerNameChangeDetailActivity.this, rtMsrg);
                    return;
                }
                if (what == 1) {
                    JSONObject data = jsonObject.optJSONObject("rtData");
                    if (data != null) {
                        // custName falls back to the name from the extra; the other fields become
                        // "" when the reply lacks them.
                        textOldMerName.setText(data.optString("custName", merchant.getCustName()));
                        textMainBus.setText(data.optString("mainBusiness"));
                        cateId = data.optString("cateId");
                        mccNo = data.optString("mccNo");
                    }
                } else if (what == 2) {
                    ToastUtils.show(MerNameChangeDetailActivity.this, "提交成功!");
                    // the merchant list is closed with the form, as after the other change forms
                    if ("1".equals(commitType) && ChooseChangeMerNameActivity.currentActivity != null) {
                        ChooseChangeMerNameActivity.currentActivity.finish();
                    }
                    finish();
                }
            } catch (JSONException e) {
                // A reply that is not JSON is only logged, and the user sees no message.
                e.printStackTrace();
            }
        }

        // Failed requests get no handling of their own here.
        @Override
        public void onFailed(int what, Response<String> response) {
        }
    };
}
