/*
 * Runs a real-name certification form for an existing account. It pre-fills fields from a
 * Credentials object passed as the "credentials" extra, photographs both sides of an ID card
 * through Camera2Activity, lets the user pick a bank through ChooseBankActivity and requests an
 * SMS code. It then posts everything, with the card photos attached as file parts. Each photo is
 * compressed, cached twice and sent straight to a scan endpoint whose reply can fill in the ID
 * number. All HTTP replies arrive in the single requestCallback, told apart by the what id given
 * to request: 1 for submit, 2 for the front scan, 3 for the SMS code and 4 for the back scan.
 * Photo state is shared through maps keyed by ImageView id, plus the hasFrontPhoto and
 * hasBackPhoto flags that submitCertification checks before sending.
 */
package com.veltavex.agentmanage.attestation;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.customcamera.Camera2Activity;
import com.veltavex.agentmanage.openmpos.ChooseBankActivity;
import com.veltavex.extend.entity.BankList;
import com.veltavex.extend.entity.Credentials;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ButtonStateChecker;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.ImageCompressUtils;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.SmsCodeTimer;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.utils.ValidateUtils;
import com.veltavex.tools.views.CleanableEditText;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import app.common.util.ActivityLauncher;
import app.agent.callback.BooleanCallback;
import app.agent.callback.PopupWindowListener;
import photo.util.PhotoUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class OldUserCertificationActivity extends BaseActivity {


    /**
     * Assigned by the view binder inside ButterKnife.bind in onCreate and reset to null on unbind,
     * so none of these may be used before bind runs.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    CleanableEditText etCardNumber;
    Button btnSure;
    ImageView imgFrontofiDCard;
    LinearLayout llFrontofiDCard;
    ImageView imgBackofidCard;
    LinearLayout llBackofidCard;
    TextView tvAgentName;
    TextView tvAccountno;
    TextView tvIdcardnumber;
    CleanableEditText edReservedPhonenumber;
    CleanableEditText edPhonenumber;
    ImageView textTitleRight;
    EditText editBank;
    CheckBox cbCheck;
    LinearLayout llCheck;
    TextView tvAgreement;
    CleanableEditText edPhoneCode;
    TextView textVerCode;

    /**
     * Agreement consent flag. It starts true and flips on each tap of llCheck, and
     * submitCertification refuses to send while it is false.
     */
    private boolean isChecked = true;


    /**
     * Read from the intent extras in loadCredentials. At submit time it supplies the account name
     * and number, and its contract status picks the next screen after success.
     */
    private Credentials credentials;
    /**
     * Cached photo files to submit, keyed by ImageView id. Retaking a side replaces that side's
     * entry, so at most two parts are sent.
     */
    private Map<Integer, File> photoFiles;
    /**
     * A second cached copy of each photo, keyed the same way, used only as the file uploaded to
     * the scan request.
     */
    private Map<Integer, File> photoPaths;
    /**
     * The last raw capture returned by the camera screen, before compression.
     */
    private File photoFile;
    /**
     * Maps each ImageView id to the form field name that its photo part is submitted under.
     */
    private Map<Integer, String> photoFieldNames;
    /**
     * Set once a photo of that side has been processed in onActivityResult, whatever the scan
     * reply says; both flags must be true to submit.
     */
    private boolean hasFrontPhoto = false;
    private boolean hasBackPhoto = false;

    /**
     * 所选银行卡的银行ID
     */
    private String bankId;
    /**
     * 所选银行卡的银行CODE
     */
    private String bankCode;

    /**
     * The last bank picked in ChooseBankActivity; bankId and bankCode are copied from it.
     */
    private BankList bankInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_olduserc);
        // Binding must come before initViews and loadCredentials, which read and write the bound
        // views.
        ButterKnife.bind(this);
        initViews();
        loadCredentials();
        // loadCredentials sets the button state once from the pre-filled text; this call then
        // attaches the checker that reacts as the four inputs change.
        initWorksSizeCheck();

    }

    private void initViews() {
        textTitleCenter.setText("实名认证");

        photoFiles = new HashMap<>();
        photoPaths = new HashMap<>();
        photoFieldNames = new HashMap<>();

        // Names are keyed by view id, so photoFiles and photoFieldNames must use the same
        // ImageView ids as keys for the submit loop to find a name.
        photoFieldNames.put(imgFrontofiDCard.getId(), "corpidcardfront");
        photoFieldNames.put(imgBackofidCard.getId(), "corpidcardpath");

    }

    private void loadCredentials() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, or without a "credentials" entry, credentials stays null and no field is
        // pre-filled.
        if (bundle != null) {
            credentials = (Credentials) bundle.get("credentials");
        }

        if (credentials != null) {
            tvAgentName.setText(credentials.getAccountName());
            tvAccountno.setText(credentials.getAccountNo());

            String bank = credentials.getBank();

            // Bank id and code start from the stored credentials and are replaced only if a bank
            // is chosen later.
            bankId = credentials.getBankId();
            bankCode = credentials.getBankCode();

            editBank.setText(bank);
            etCardNumber.setText(credentials.getCorporationId());
            edReservedPhonenumber.setText(credentials.getTelephone());
            edPhonenumber.setText(credentials.getZsMobile());

            // Reads back the text just set, so the check sees the same trimmed values that would
            // be submitted.
            String cardnumber = etCardNumber.getText().toString().trim();
            String reservedPhonenumber = edReservedPhonenumber.getText().toString().trim();
            String phonenumber = edPhonenumber.getText().toString().trim();
            String code = edPhoneCode.getText().toString().trim();
            // The button is enabled only when all four trimmed inputs are non-empty. edPhoneCode
            // is not filled from credentials, so it must already hold text for this branch to
            // enable the button.
            if (!TextUtils.isEmpty(cardnumber) && !TextUtils.isEmpty(reservedPhonenumber)
                    && !TextUtils.isEmpty(phonenumber) && !TextUtils.isEmpty(code)) {
                btnSure.setEnabled(true);
                btnSure.setBackgroundResource(R.drawable.background_button_open);
            }else {
                btnSure.setEnabled(false);
                btnSure.setBackgroundResource(R.drawable.background_button_jisuan);
            }
        }
    }

    /**
     * Single click handler for every view the binder wired with a listener; it branches on the
     * view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                showCancelDialog();
                break;
            case R.id.btn_sure:
                submitCertification();
                break;
            case R.id.ll_frontofiD_card:
                // 201 and 202 serve both as the request code and as the result code the camera
                // screen is told to return; onActivityResult branches on the latter.
                takePhoto(201);
                break;
            case R.id.ll_backofid_card:
                takePhoto(202);
                break;
            case R.id.text_title_right:
                // Shows an explanatory dialog whose listener only dismisses the popup.
                new ConfirmDialog(this, "提示", "为了确保本平台用户提供的信息合法性、准确性以及一致性，" +
                        "以免信息有误影响用户的最终收益（即税后收益，也可称平台收益），" +
                        "请用户配合并进行完成本次认证。",
                        "否", "我知道了", true, false, new PopupWindowListener() {
                    @Override
                    public void onPopupWindow(PopupWindow popupWindow) {
                        popupWindow.dismiss();
                    }
                });
                break;
            case R.id.edit_bank:
                // Uses request code 1; the chosen bank comes back in the resultCode 1 branch of
                // onActivityResult.
                ActivityLauncher.startForResult(this, null, ChooseBankActivity.class,1);
                break;
            case R.id.ll_check:
                // Only the checkbox background drawable and isChecked change; the CheckBox's own
                // checked state is not touched.
                if (isChecked) {
                    cbCheck.setBackgroundResource(R.drawable.email_moren_icon_unselected);
                    isChecked = false;
                } else {
                    cbCheck.setBackgroundResource(R.drawable.email_moren_icon_selected);
                    isChecked = true;
                }
                Logger.d("isCheck--" + isChecked);
                break;
            case R.id.text_verCode:
                String phoneNumber = edPhonenumber.getText().toString().trim();
                // An empty number shows a toast and sends nothing. Otherwise permission request
                // code 3 is used so onRequestPermissionsResult can route the answer, and if the
                // permission is missing a snackbar offers the settings page.
                if(!TextUtils.isEmpty(phoneNumber)){
                    if (PermissionUtils.checkPermission(this, "android.permission.READ_PHONE_STATE", 3)) {
                        sendVerifyCode(phoneNumber);
                    } else {
                        showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
                    }
                }else {
                    ToastUtils.show(this, "请输入手机号码");
                }
                break;
            case R.id.tv_agreement:
                // Opens the agreements page in WebViewActivity, passing its title and url as
                // extras.
                Intent intent2 = new Intent(this, WebViewActivity.class);
                intent2.putExtra("title", "代理宝相关协议");
                intent2.putExtra("url", "http://docs.agent-service.example/app/guize/agreement/relatedAgreements.html");
                startActivity(intent2);
                break;
        }
    }

    /**
     * 提交实名认证信息
     */
    private void submitCertification() {
        // Checks run in this order, and the first one that fails shows a toast and returns: both
        // photos taken, ID number format, mobile format, agreement accepted.
        String reservedPhonenumber = edReservedPhonenumber.getText().toString().trim();
        String cardnumber = etCardNumber.getText().toString().trim();
        String phonenumber = edPhonenumber.getText().toString().trim();
        String code = edPhoneCode.getText().toString().trim();
        if (!hasFrontPhoto || !hasBackPhoto) {
            ToastUtils.show(this, "请完成图片拍照");
            return;
        }
        if (!ValidateUtils.isIdCardNumber(cardnumber)) {
            ToastUtils.show(this, "请输入正确的身份证号码");
            return;
        }
        if (!ValidateUtils.isMobileNumber(phonenumber)) {
            ToastUtils.show(this, "请输入正确的常用手机号码");
            return;
        }
        if (!isChecked) {
            ToastUtils.show(this, "请先阅读并同意相关协议");
            return;
        }
        // Account name and number come from credentials, the bank name from editBank, and the bank
        // id and code from credentials or the last chosen bank.
        Request<String> request = NoHttp.createStringRequest("https://api.agent-service.example/crmapi_v30/core/funcs/crma/customer/certifacationPerson", RequestMethod.POST);
        request.add("accountname", credentials.getAccountName());
        request.add("accountno", credentials.getAccountNo());
        request.add("bankname", editBank.getText().toString().trim());
        request.add("idcard", cardnumber);
        request.add("mobile", phonenumber);
        request.add("bankmobile", reservedPhonenumber);
        request.add("bankcode", bankCode);
        request.add("bankid", bankId);
        request.add("code", code);

        // Adds one file part per photo taken, named through photoFieldNames; with both sides taken
        // the parts are corpidcardfront and corpidcardpath.
        Set<Integer> set = photoFiles.keySet();
        for (Integer key : set) {
            request.add(photoFieldNames.get(key), new FileBinary(photoFiles.get(key)));
        }
        // what id 1 routes the reply to the submit branch of requestCallback.
        request(1, request, requestCallback, true, true);
    }

    private void sendVerifyCode(String phoneNumber) {
        // sign is computed over mobile, udid and the platform string concatenated in that order.
        // For mobile M and udid U the input is M + U + "android".
        String udid = ActivityLauncher.getDeviceCode(this);
        Request<String> request = NoHttp.createStringRequest("https://api.agent-service.example/crmapi_v30/core/funcs/crma/mobileagent/sendVerifyCode", RequestMethod.POST);
        // The connect timeout of 30000 ms applies only to this request.
        request.setConnectTimeout(30000);
        request.add("mobile", phoneNumber);
        request.add("udid", udid);
        request.add("type", "android");
        request.add("sign", ActivityLauncher.sign(phoneNumber + udid + "android"));
        // what id 3 selects the branch that starts the resend countdown on success.
        request(3, request, requestCallback, true, true);
    }

    /**
     * 提交按钮状态处理（输入内容不为空时可以提交）
     */
    private void initWorksSizeCheck() {
        // ButtonStateChecker watches the four inputs and drives the btnSure bound to it; the
        // callback here only swaps the background to match the boolean it reports.
        ButtonStateChecker worksSizeCheckUtil = new ButtonStateChecker();
        worksSizeCheckUtil.bindButton(btnSure);
        worksSizeCheckUtil.watchInputs(edReservedPhonenumber, etCardNumber,  edPhonenumber,edPhoneCode);
        worksSizeCheckUtil.setCallback(new BooleanCallback() {
            @Override
            public void onResult(boolean isHasContent) {
                if (isHasContent) {
                    btnSure.setBackgroundResource(R.drawable.background_button_open);
                } else {
                    btnSure.setBackgroundResource(R.drawable.background_button_jisuan);
                }
            }
        });
    }

    /**
     * 拍照
     */
    private void takePhoto(int photoId) {
        // Below Lollipop the camera screen is not opened at all.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ToastUtils.show(this, "该系统过低，不支持该系统拍照");
            return;
        }
        // Storage permission (request code 2) is checked before camera permission (code 1).
        // Whichever is missing first shows a snackbar, and no photo is taken.
        if (PermissionUtils.checkPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE", 2)) {
            if (PermissionUtils.checkPermission(this, "android.permission.CAMERA", 1)) {
                Intent intent = new Intent(OldUserCertificationActivity.this, Camera2Activity.class);
                // A fresh cache path goes in the "file" extra, and onActivityResult reads the same
                // extra back to find the captured image.
                intent.putExtra("file", PhotoUtils.generateCacheFilePath());
                intent.putExtra("hideBounds", false);
                intent.putExtra("resultCode", photoId);
                intent.putExtra("maxPicturePixels", 8294400);
                startActivityForResult(intent, photoId);
            } else {
                showPermissionSnackbar(R.string.no_permission_camera);
            }
        } else {
            showPermissionSnackbar(R.string.no_permission_storag);
        }
    }

    private void showPermissionSnackbar(int res) {
        // Anchored to the content root. Its action opens this app's system details page so the
        // user can grant the permission there.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 1, 2 and 3 match the request codes passed to checkPermission for camera, storage
        // and phone state; any other code is ignored.
        switch (requestCode) {
            case 1:
                PermissionUtils.handlePermissionResult(this, "android.permission.CAMERA", requestCode, permissions, grantResults);
                break;
            case 2:
                PermissionUtils.handlePermissionResult(this, "android.permission.WRITE_EXTERNAL_STORAGE", requestCode, permissions, grantResults);
                break;
            case 3:
                PermissionUtils.handlePermissionResult(this, "android.permission.READ_PHONE_STATE", requestCode, permissions, grantResults);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode. takePhoto passes photoId as the "resultCode"
        // extra, so 201 means the front side and 202 the back.
        if (resultCode == 201) {
            // The capture is compressed to a file, decoded to a bitmap and saved under a new name.
            // Two scaled copies are then cached: one named by the form field for submission, and
            // one named cardFrontPath for the scan upload.
            photoFile = new File(data.getStringExtra("file"));
            File file = ImageCompressUtils.compressFile(photoFile, 2073600L);
            Bitmap bmp = ImageCompressUtils.compressBitmap(file);
            String fileName = PhotoUtils.saveBitmapNamed(bmp, false, "");
            new ImageLoader2(this).loadFileImage(fileName, imgFrontofiDCard);
            photoFiles.put(imgFrontofiDCard.getId(), new File(PhotoUtils.cacheScaledImageNamed(fileName, photoFieldNames.get(imgFrontofiDCard.getId()), this)));
            photoPaths.put(imgFrontofiDCard.getId(), new File(PhotoUtils.cacheScaledImageNamed(fileName, "cardFrontPath", this)));
            uploadCardPhoto(201, photoPaths.get(imgFrontofiDCard.getId()));
            // Set after the scan request is queued and regardless of its outcome, so submission
            // does not wait for the scan.
            hasFrontPhoto = true;
        } else if (resultCode == 202) {
            // Same steps as the front side, using imgBackofidCard, the cardBackPath copy and scan
            // code 202.
            photoFile = new File(data.getStringExtra("file"));
            File file = ImageCompressUtils.compressFile(photoFile, 2073600L);
            Bitmap bmp = ImageCompressUtils.compressBitmap(file);
            String fileName = PhotoUtils.saveBitmapNamed(bmp, false, "");
            new ImageLoader2(this).loadFileImage(fileName, imgBackofidCard);
            photoFiles.put(imgBackofidCard.getId(), new File(PhotoUtils.cacheScaledImageNamed(fileName, photoFieldNames.get(imgBackofidCard.getId()), this)));
            photoPaths.put(imgBackofidCard.getId(), new File(PhotoUtils.cacheScaledImageNamed(fileName, "cardBackPath", this)));
            uploadCardPhoto(202, photoPaths.get(imgBackofidCard.getId()));
            hasBackPhoto = true;
        }
        // Bank chooser result. The bank name is shown in editBank, the id is stored as a string
        // through concatenation, and the real-name bank code becomes bankcode at submit.
        if(resultCode == 1){
            bankInfo = (BankList) data.getSerializableExtra("banklist");
            editBank.setText(bankInfo.getBankName());
            bankId = "" + bankInfo.getBankId();
            bankCode = bankInfo.getRealNameBankCode();
        }
    }

    /**
     * 扫描图片，自动填充信息
     */
    private void uploadCardPhoto(int requestCode, File filePath) {
        // Sends one photo side to the scan endpoint as a file part named cardfrontpath or
        // cardbackpath.
        Request<String> request = NoHttp.createStringRequest("https://api.agent-service.example/crmapi_v30/core/funcs/tpis/lakalaAuth/scanPhotoInfo", RequestMethod.POST);
        switch (requestCode) {
            case 201:
                request.add("cardfrontpath", new FileBinary(filePath));
                break;
            case 202:
                request.add("cardbackpath", new FileBinary(filePath));
                break;
        }
        // Uses what id 4 for the back side and 2 otherwise; only replies with id 2 fill in the ID
        // number.
        request(requestCode == 202 ? 4 : 2, request, requestCallback, false, true);
    }

    /**
     * Shared by all four requests; what identifies which call each reply belongs to.
     */
    private HttpCallback<String> requestCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.i(result);
            switch (what) {
                case 1:
                    try {
                        final JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        // On success the next screen depends on contract status: "1" opens
                        // PactActivity, "3" opens AuthenticatedSuccessActivity and any other value
                        // opens nothing. The activity finishes in every case.
                        if (rtState == 0) {
                            String contractStatus = credentials.getContractStatus();
                            if ("1".equals(contractStatus)) {
                                ActivityLauncher.launch(OldUserCertificationActivity.this, null, PactActivity.class);
                            } else if ("3".equals(contractStatus)) {
                                ActivityLauncher.launch(OldUserCertificationActivity.this, null, AuthenticatedSuccessActivity.class);
                            }
                            finish();
                        } else if (rtState == 1) {
                            ToastUtils.show(OldUserCertificationActivity.this, rtMsrg);
                        } else if (rtState == -1) {
                            // rtState -1 is handed to autoLogin, and the submission is not retried
                            // here.
                            autoLogin(OldUserCertificationActivity.this);
                        } else {
                            ToastUtils.show(OldUserCertificationActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        // A body that is not JSON is only logged, and the user sees no message.
                        e.printStackTrace();
                    }
                    break;
                case 2:
                case 4:
                    try {
                        final JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(OldUserCertificationActivity.this);
                        }else if(rtState == 0) {
                            // rtData is read as text and parsed again, which works whether it
                            // arrives as a string or as a nested object; idCard is handled the
                            // same way.
                            String MsrgData = jsonObject.optString("rtData");
                            JSONObject jsonObject1=new JSONObject(MsrgData);
                            // Only the front scan fills a field; a successful back scan changes
                            // nothing on screen.
                            if (what == 2) {
                                String idCard = jsonObject1.optString("idCard");
                                JSONObject jsonCard = new JSONObject(idCard);
                                String _idCard = jsonCard.optString("number");
                                if (TextUtils.isEmpty(_idCard)) {
                                    ToastUtils.show(OldUserCertificationActivity.this, "请手动输入信息！");
                                } else {
                                    etCardNumber.setText(_idCard);
                                }
                            }
                        }else{
                            ToastUtils.show(OldUserCertificationActivity.this, rtMsrg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Any parse failure ends in the same manual-entry toast. For example, a
                        // missing rtData becomes an empty string through optString, and parsing
                        // that throws.
                        ToastUtils.show(OldUserCertificationActivity.this, "请手动输入信息！");
                    }
                    break;
                case 3:
                    try {
                        final JSONObject jsonObject = new JSONObject(result);
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        int rtState = jsonObject.optInt("rtState");
                        if (rtState == 0) {
                            // A new SmsCodeTimer is started on textVerCode for each successful
                            // send.
                            SmsCodeTimer timeCount = new SmsCodeTimer(textVerCode);
                            timeCount.start();
                        } else {
                            ToastUtils.show(OldUserCertificationActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // One generic toast for every failed request, whichever what id it carries.
            ToastUtils.show(OldUserCertificationActivity.this, "加载失败请稍后再试");
        }
    };

    @Override
    public void onBackPressed() {
        // System back goes through the same confirmation as the title back arrow.
        showCancelDialog();
    }

    /**
     * 取消实名认证的弹窗
     */
    private void showCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("取消后已填写的信息将清空");
        // The negative button leaves the screen without saving anything; the positive one only
        // closes the dialog so the user can keep editing.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                OldUserCertificationActivity.this.finish();
            }
        });
        builder.setPositiveButton("继续认证", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
