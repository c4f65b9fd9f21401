/*
 * Records an offline reward payout for one agent. It shows the agent name from the launching
 * Intent, lets the user attach one payment-voucher photo, and POSTs that photo with the reward
 * date and agent id. Taking a photo first checks storage and then camera permission, and starts
 * ChangePhotoExampleActivity with request code 6. If that activity returns result code 2, a flag
 * makes onResume open a one-photo picker, using the returned number as the request code. A
 * RESULT_OK for request code 6 shows the photo and stores a scaled cached copy in voucherPath.
 * Confirming checks phone-state permission and that a voucher exists, then submits. A success
 * response opens AwardGrantSuccessActivity.
 */
package com.veltavex.agentmanage.mypolicy.awardgrant;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.change.ChangePhotoExampleActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import photo.util.PhotoUtils;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HMSettleActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    Toolbar toolbar;
    TextView textAccountName;
    Button btnConfirmGrant;
    ImageView imagePaymentVoucher;
    ImageView imageCancel;
    LinearLayout linearTakePhoto;

    /**
     * Taken from the "date" extra and sent unchanged as rewarddate.
     */
    private String rewardDate;

    /**
     * Set in onActivityResult and consumed in onResume, which runs after it, so the picker opens
     * once the screen is back in front.
     */
    private boolean photoPending = false;

    /**
     * Null or empty means no voucher is attached. submitVoucher refuses to send in that case, and
     * the cancel image resets it to null.
     */
    private String voucherPath;//付款凭证

    private String agentName;
    private String agentId;
    /**
     * Request code for the photo picker, read from the "number" extra. It is -1 if that extra is
     * absent.
     */
    private int picNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hmsettle);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        textTitleCenter.setText("线下发放");

        // Any of these extras may be null. A null agentName is concatenated into the label as the
        // text "null".
        rewardDate = getIntent().getStringExtra("date");
        agentId = getIntent().getStringExtra("agentid");
        agentName = getIntent().getStringExtra("agentName");
        textAccountName.setText("结算姓名：" + agentName);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The flag is cleared before the picker opens, so a later resume does not open the picker
        // again.
        if (photoPending) {
            photoPending = false;
            openPhotoPicker(picNumber);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back://返回
                finish();
                break;
            case R.id.linear_takePhoto://拍照
                // Storage permission is checked first, and camera permission only if storage
                // passes. Request codes 2 and 1 match the cases in onRequestPermissionsResult.
                if (PermissionUtils.checkPermission(HMSettleActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if(PermissionUtils.checkPermission(HMSettleActivity.this, Manifest.permission.CAMERA, 1)){
                        Intent intent = new Intent(this,ChangePhotoExampleActivity.class);
                        // The same number, 6, is passed as the extra and as the request code.
                        // onActivityResult shows the voucher only for request code 6.
                        intent.putExtra("number",6);
                        startActivityForResult(intent,6);
                    }else{
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }
                break;

            case R.id.btn_confirmGrant://确认发放
                // Request code 3 pairs with the READ_PHONE_STATE case in
                // onRequestPermissionsResult. The request sends a device code from
                // ActivityLauncher.getDeviceCode.
                if (PermissionUtils.checkPermission(HMSettleActivity.this, Manifest.permission.READ_PHONE_STATE, 3)) {
                    submitVoucher();
                } else {
                    showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
                }
                break;
            // Reverses the state that a successful photo result sets. Clearing voucherPath makes
            // confirm refuse until a new photo is taken.
            case R.id.image_cancel:
                imageCancel.setVisibility(View.GONE);
                imagePaymentVoucher.setVisibility(View.GONE);
                linearTakePhoto.setVisibility(View.VISIBLE);
                voucherPath = null;
                break;
        }
    }

    public void openPhotoPicker(int number) {
        me.iwf.photopicker.PhotoPicker.PhotoPickerBuilder builder = me.iwf.photopicker.PhotoPicker.builder();
        // Only one photo can be chosen, which is why onActivityResult reads only the first path.
        builder.setPhotoCount(1);
        builder.start(this, number);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes other than 1, 2 and 3 are passed to super and otherwise ignored.
        switch (requestCode){
            case 1:
                PermissionUtils.handlePermissionResult(this, Manifest.permission.CAMERA, requestCode, permissions, grantResults);
                break;
            case 2:
                PermissionUtils.handlePermissionResult(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode, permissions, grantResults);
                break;
            case 3:
                PermissionUtils.handlePermissionResult(this, Manifest.permission.READ_PHONE_STATE, requestCode, permissions, grantResults);
                break;
        }
    }

    //显示跳转设置权限界面
    private void showPermissionSnackbar(int message) {
        // The snackbar is anchored to the content root. Its action opens this app's system details
        // page, built from a "package:" URI, where denied permissions can be granted.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 2 is checked before the request code, so any launched activity that returns
        // 2 schedules the picker.
        if (resultCode == 2) {
            // 回到页面时再打开照片选择
            photoPending = true;
            picNumber = data.getIntExtra("number", -1);
            Log.d("123","picNumber = " + picNumber);
        }else if(requestCode == 6 && resultCode == Activity.RESULT_OK){
            if(data != null){
                List<String> photos =  data.getStringArrayListExtra("SELECTED_PHOTOS");
                Logger.d(photos.get(0).toString());
                // A returned path whose file no longer exists is treated as a failed photo, and
                // the user is asked to take it again.
                if(!new File(photos.get(0)).exists()){
                    Toast.makeText(this,"请重新拍摄该照片",Toast.LENGTH_SHORT).show();
                }else{
                    //显示图片
                    imagePaymentVoucher.setVisibility(View.VISIBLE);
                    imageCancel.setVisibility(View.VISIBLE);
                    linearTakePhoto.setVisibility(View.GONE);
                    new ImageLoader2(this).loadFileImage(photos.get(0),imagePaymentVoucher);
                    // The upload uses this scaled cached copy named "voucher", not the original
                    // file that is displayed above.
                    voucherPath = PhotoUtils.cacheScaledImageNamed(photos.get(0), "voucher", this);
                }

            }else{
                Toast.makeText(this,"请重新拍摄该照片",Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void submitVoucher() {
        // TextUtils.isEmpty is true for both null and "", so it covers a voucher that was never
        // taken and one that was cancelled.
        if (TextUtils.isEmpty(voucherPath)) {
            ToastUtils.show(this, "请选择付款凭证！");
            return;
        }
        Request<String> settleRequest = NoHttp.createStringRequest("https://agent-api.example/crmapi_v30/core/funcs/hfts/reward/sendRewardAmtOutLine", RequestMethod.POST);
        settleRequest.add("deviceid", ActivityLauncher.getDeviceCode(this));
        settleRequest.add("voucher", new FileBinary(new File(voucherPath)));//付款凭证
        settleRequest.add("rewarddate", rewardDate);//发放日期
        // billstatus is always "3" for this request, whatever the filter screen returns.
        settleRequest.add("billstatus", "3");
        settleRequest.add("agentid", agentId);
        // The response is handled by resultCallback, declared below.
        request(1, settleRequest, resultCallback, true, true);

    }

    private HttpCallback<String> resultCallback = new HttpCallback<String>() {

        @Override
        public void onFailed(int what, Response<String> response) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject object = new JSONObject(result);
                // optString yields "" for a missing key and optInt yields 0. A body without
                // rtState is therefore read as state 0 and handled as success.
                String rtmsg = object.optString("rtMsrg");
                int rtState = object.optInt("rtState");

                // State -1 triggers autoLogin, 0 opens the success screen, and any other value
                // shows the server's message.
                if (rtState == -1) {
                    autoLogin(HMSettleActivity.this);
                } else if(rtState == 0){
                    ActivityLauncher.launch(HMSettleActivity.this,null, AwardGrantSuccessActivity.class);
                }else{
                    ToastUtils.show(rtmsg);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.show(HMSettleActivity.this, "服务器返回数据异常，请稍后确认发放结果");
            }
        }
    };
}
