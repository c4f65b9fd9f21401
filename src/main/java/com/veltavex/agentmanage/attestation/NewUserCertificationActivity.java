/*
 * Runs real-name certification: the user photographs an ID card's front and back and a bank card,
 * picks a bank, fills identity and phone fields, requests an SMS code and submits. Each captured
 * photo is compressed, shown in its ImageView, and cached twice: one copy goes in uploadFiles for
 * the final submit, and one goes in previewFiles and is sent at once for recognition, whose reply
 * can prefill name, ID number or account number. All four network calls share requestListener and
 * are told apart by the what code: 1 submit, 2 recognition, 3 SMS code, 4 customer info. A
 * successful submit triggers the customer-info call, whose contractStatus picks the next screen
 * before this one finishes.
 */
package com.veltavex.agentmanage.attestation;

import android.content.DialogInterface;
import android.content.Intent;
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

import app.agent.callback.BooleanCallback;
import app.agent.callback.PopupWindowListener;
import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.customcamera.Camera2Activity;
import com.veltavex.agentmanage.openmpos.ChooseBankActivity;
import com.veltavex.extend.entity.BankList;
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

import photo.util.PhotoUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class NewUserCertificationActivity extends BaseActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and nulled again when the
     * bindings are cleared.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    ImageView textTitleRight;
    LinearLayout llCheck;
    CheckBox cbCheck;
    Button btnCommit;
    CleanableEditText etUserName;
    CleanableEditText editIdCard;
    CleanableEditText edPhonenumber;
    CleanableEditText settlementAccount;
    EditText editBank;
    CleanableEditText edReservedPhonenumber;
    ImageView imgFrontofiDCard;
    ImageView imgBackofidCard;
    ImageView ivFrontOfBankCard;
    CleanableEditText edPhoneCode;
    TextView textVerCode;

    /**
     * Keyed by the id of the ImageView that was photographed, so the same key also looks up the
     * form part name in formFieldNames.
     */
    private Map<Integer, File> uploadFiles;//上传接口的文件
    private Map<Integer, File> previewFiles;//识别接口的文件
    /**
     * Maps each photo ImageView id to the multipart part name used in submit; filled once in
     * initData.
     */
    private Map<Integer, String> formFieldNames;
    /**
     * Overwritten by each capture; it only holds the raw file path returned by the camera.
     */
    private File photoFile;    //图片的文件
    private BankList selectedBank;
    /**
     * bankCode and bankId are set only when the bank chooser returns, and stay null if no bank was
     * picked.
     */
    private String bankCode;
    private String bankId;
    /**
     * Each flag turns true once its photo has been captured and its recognition request sent; no
     * shown code sets them back to false. submit refuses to proceed until all three are true.
     */
    private boolean frontUploaded = false;
    private boolean backUploaded = false;
    private boolean bankCardUploaded = false;
    /**
     * Written by uploadScanPhoto and read when a what-2 reply arrives, so each reply is parsed
     * according to the most recently started scan.
     */
    private int pendingScanType;//正在请求的scan功能的类别
    TextView tvAgreement;

    /**
     * 网络请求回调
     */
    private HttpCallback<String> requestListener = new HttpCallback<String>() {

        // Every reply body is JSON carrying rtState and rtMsrg: 0 means success, -1 leads to an
        // auto-login, and other values show rtMsrg as a toast.
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.i(result);
            switch (what) {
                // Reply to submit: rtState 1 and any other non-zero value besides -1 both just
                // show the server message.
                case 1:
                    JSONObject jsonObject1 = null;
                    try {
                        jsonObject1 = new JSONObject(result);
                        int rtState1 = jsonObject1.optInt("rtState");
                        String rtMsrg = jsonObject1.optString("rtMsrg");
                        if (rtState1 == 0) {

                            // Certification was accepted, so fetch customer info (what 4); that
                            // reply decides where to navigate.
                            requestCustomerInfo();

                        } else if (rtState1 == 1) {
                            ToastUtils.show(NewUserCertificationActivity.this, rtMsrg);
                        } else if (rtState1 == -1) {
                            autoLogin(NewUserCertificationActivity.this);
                        } else {
                            ToastUtils.show(NewUserCertificationActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                //照片识别结果
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        final int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(NewUserCertificationActivity.this);
                        } else if (rtState == 0) {
                            String rtData = jsonObject.optString("rtData");
                            // rtData, and the idCard or accountNo value inside it, arrive as JSON
                            // text nested in strings, hence the repeated parsing. Malformed text
                            // is caught below, which asks for manual entry.
                            jsonObject1 = new JSONObject(rtData);
                            // For 201, rtData parses to an object whose idCard string parses to an
                            // object with name and number. If name is empty a manual-entry toast
                            // appears and neither field is filled, even when number is present.
                            switch (pendingScanType) {
                                case 201:
                                    String idCard = jsonObject1.optString("idCard");
                                    JSONObject jOidCard = new JSONObject(idCard);
                                    String number = jOidCard.optString("number");
                                    String name = jOidCard.optString("name");
                                    if (TextUtils.isEmpty(name)) {
                                        ToastUtils.show(NewUserCertificationActivity.this, "请手动输入信息！");
                                    } else {
                                        etUserName.setText(name);
                                        editIdCard.setText(number);
                                    }
                                    break;
                                // The back of the ID card has nothing to prefill, so a successful
                                // reply is ignored.
                                case 202:
                                    break;
                                case 203:
                                    // For 203 the account number comes from
                                    // rtData.accountNo.number and fills settlementAccount.
                                    String accountNo = jsonObject1.optString("accountNo");
                                    JSONObject jOaccountNo = new JSONObject(accountNo);
                                    String number1 = jOaccountNo.optString("number");
                                    if (TextUtils.isEmpty(number1)) {
                                        ToastUtils.show(NewUserCertificationActivity.this, "请手动输入信息！");
                                    } else {
                                        settlementAccount.setText(number1);
                                    }
                                    break;
                            }
                        } else {
                            ToastUtils.show(NewUserCertificationActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.show(NewUserCertificationActivity.this, "请手动输入信息！");
                    }

                    break;

                // SMS-code reply: the countdown on textVerCode starts only when the server reports
                // success.
                case 3:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        final String rtMsrg = jsonObject.optString("rtMsrg");
                        int rtState = jsonObject.optInt("rtState");
                        if (rtState == 0) {
                            SmsCodeTimer timeCount = new SmsCodeTimer(textVerCode);
                            timeCount.start();
                        } else {
                            ToastUtils.show(NewUserCertificationActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                // Customer-info reply. contractStatus "1" opens PactActivity and "3" opens
                // AuthenticatedSuccessActivity, and any non-empty rtData then finishes this
                // screen, even for other status values. An empty rtData leaves the screen open.
                case 4:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        int rtState = jsonObject.optInt("rtState");
                        if (rtState == 0) {
                            String rtData = jsonObject.optString("rtData");
                            if (rtData!=null && rtData.length()>0) {
                                String contractStatus = new JSONObject(rtData).optString("contractStatus");
                                if ("1".equals(contractStatus)) {
                                    ActivityLauncher.launch(NewUserCertificationActivity.this,null, PactActivity.class);
                                }else if ("3".equals(contractStatus)){
                                    ActivityLauncher.launch(NewUserCertificationActivity.this,null, AuthenticatedSuccessActivity.class);
                                }
                                finish();
                            }
                        } else if (rtState == -1) {
                            MainActivity main = new MainActivity();
                            main.autoLogin(NewUserCertificationActivity.this);
                        } else {
                            ToastUtils.show(NewUserCertificationActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // One generic toast for a failed request, whatever its what code.
            ToastUtils.show(NewUserCertificationActivity.this, "加载失败请稍后再试");
        }
    };

    /**
     * Starts true, so the agreement counts as accepted until the user taps the row.
     */
    private boolean agreementChecked = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newusercertification);
        // Binding must come before initData, which reads the ImageView ids, and before
        // watchInputs, which uses the bound fields.
        ButterKnife.bind(this);
        initData();
        watchInputs();
    }

    private void initData() {
        textTitleCenter.setText("实名认证");
        uploadFiles = new HashMap<>();
        previewFiles = new HashMap<>();
        formFieldNames = new HashMap<>();
        // Part names under which each captured photo is sent at submit.
        formFieldNames.put(imgFrontofiDCard.getId(), "corpidcardfront");
        formFieldNames.put(imgBackofidCard.getId(), "corpidcardpath");
        formFieldNames.put(ivFrontOfBankCard.getId(), "imagesettle");
    }

    /**
     * Single click handler for all views wired by the ViewBinder; it dispatches on the clicked
     * view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                showExitDialog();
                break;
            case R.id.ll_check:
                // The accepted state lives in agreementChecked; the CheckBox only swaps its
                // background drawable and its own checked state is not consulted.
                if (agreementChecked) {
                    cbCheck.setBackgroundResource(R.drawable.email_moren_icon_unselected);
                    agreementChecked = false;
                } else {
                    cbCheck.setBackgroundResource(R.drawable.email_moren_icon_selected);
                    agreementChecked = true;
                }
                break;
            case R.id.btn_commit:
                submit();
                break;

            case R.id.img_frontofiD_card:
                // 201, 202 and 203 serve as the camera request code, as the resultCode extra
                // handed to Camera2Activity, and as the recognition type.
                openCamera(201);
                break;
            case R.id.img_backofid_card:
                openCamera(202);
                break;
            case R.id.iv_front_of_bank_card:
                openCamera(203);
                break;

            case R.id.edit_bank:
                // Request code 1; the chosen bank is handled in onActivityResult under resultCode
                // 1.
                ActivityLauncher.startForResult(this,null,ChooseBankActivity.class,1);
                break;

            case R.id.text_verCode:
                String phonenumber = edPhonenumber.getText().toString().trim();
                if (!TextUtils.isEmpty(phonenumber)) {
                    // The code is requested only if READ_PHONE_STATE is already held (permission
                    // request code 3); otherwise a snackbar points to settings.
                    if (PermissionUtils.checkPermission(NewUserCertificationActivity.this, "android.permission.READ_PHONE_STATE", 3)) {
                        requestVerifyCode(phonenumber);
                    } else {
                        showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
                    }
                } else {
                    ToastUtils.show(NewUserCertificationActivity.this, "请输入手机号码");
                }
                break;
            case R.id.text_title_right:
                // Informational dialog explaining why certification is needed; its listener only
                // dismisses the popup.
                new ConfirmDialog(this,
                        "提示",
                        "为了确保本平台用户提供的信息合法性、准确性以及一致性，以免信息有误影响用户的最终收益（即税后收益，也可称平台收益），请用户配合并进行完成本次认证。",
                        "否",
                        "我知道了",
                        true,
                        false,
                        new PopupWindowListener() {
                            @Override
                            public void onPopupWindow(PopupWindow popupWindow) {
                                popupWindow.dismiss();
                            }
                        });
                break;
            case R.id.tv_agreement:
                // Opens the agreement page in WebViewActivity, passed through the title and url
                // extras.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "展业猫相关协议");
                intent.putExtra("url", "http://static.agent.example/app/guize/agreement/relatedAgreements.html");
                startActivity(intent);
                break;
        }
    }

    /**
     * Checks run in the order photos, ID number, mobile, agreement. The first failure shows a
     * toast and stops. Otherwise the text fields and each captured image go out as request 1.
     */
    private void submit() {
        // All fields are read up front, but of these only the ID number and mobile are validated
        // below.
        String userName = etUserName.getText().toString().trim();
        String cardnumber = editIdCard.getText().toString().trim();
        String phonenumber = edPhonenumber.getText().toString().trim();
        String settlementaccount = settlementAccount.getText().toString().trim();
        String bankcard = editBank.getText().toString().trim();
        String reservedPhonenumber = edReservedPhonenumber.getText().toString().trim();
        String code = edPhoneCode.getText().toString().trim();
        //检查输入是否符合规范
        if (!frontUploaded || !backUploaded || !bankCardUploaded) {
            ToastUtils.show(this, "请完成图片拍照");
            return;
        }
        if (!ValidateUtils.isIdCardNumber(cardnumber)) {
            ToastUtils.show(this, "请输入正确的身份证号码");
            return;
        }
        if (!ValidateUtils.isMobileNumber(phonenumber)) {
            ToastUtils.show(this, "请输入正确的手机号码");
            return;
        }
        if (!agreementChecked) {
            ToastUtils.show(this, "请先阅读并同意相关协议");
            return;
        }
        Request<String> request = NoHttp.createStringRequest(
                "https://api.agent.example/crmapi_v30/core/funcs/crma/customer/certifacationPerson",
                RequestMethod.POST);
        request.add("accountno", settlementaccount);
        request.add("accountname", userName);
        request.add("mobile", phonenumber);
        request.add("bankmobile", reservedPhonenumber);
        request.add("bankname", bankcard);
        request.add("idcard", cardnumber);
        request.add("bankcode", bankCode);
        request.add("bankid", bankId);
        request.add("code", code);

        //添加文件
        Set<Integer> set = uploadFiles.keySet();
        for (Integer key : set)
            request.add(formFieldNames.get(key), new FileBinary(uploadFiles.get(key)));

        // Sent with what 1, so the reply lands in case 1 of requestListener.
        request(1, request, requestListener, true, true);


    }

    private void watchInputs() {
        // Watches the six typed fields, but not editBank, and reports through the callback whether
        // they have content; the callback only swaps btnCommit's background.
        ButtonStateChecker worksSizeCheckUtil = new ButtonStateChecker();
        worksSizeCheckUtil.bindButton(btnCommit);
        worksSizeCheckUtil.watchInputs(etUserName, editIdCard, edPhonenumber, settlementAccount, edReservedPhonenumber, edPhoneCode);
        worksSizeCheckUtil.setCallback(new BooleanCallback() {
            @Override
            public void onResult(boolean hasContent) {
                if (hasContent) {
                    btnCommit.setBackgroundResource(R.drawable.background_button_open);
                } else {
                    btnCommit.setBackgroundResource(R.drawable.background_button_jisuan);
                }
            }
        });
    }

    /**
     * 启动拍照
     */

    private void openCamera(int requestCode) {
        // The custom camera is refused below Lollipop, the API level where the camera2 API first
        // appears.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ToastUtils.show(this, "该系统过低，不支持该系统拍照");
            return;
        }
        // Storage is checked first (code 2), then camera (code 1); the method returns at the first
        // missing permission after showing its snackbar.
        if (!PermissionUtils.checkPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE", 2)) {
            showPermissionSnackbar(R.string.no_permission_storag);
            return;//没有读写内存卡权限
        }

        if (!PermissionUtils.checkPermission(this, "android.permission.CAMERA", 1)) {
            showPermissionSnackbar(R.string.no_permission_camera);
            return;//没有照相机权限
        }
        // file is where the camera writes the picture, and resultCode tells Camera2Activity which
        // result code to return, which onActivityResult branches on.
        Intent intent = new Intent(this, Camera2Activity.class);
        intent.putExtra("file", PhotoUtils.generateCacheFilePath());
        intent.putExtra("hideBounds", false);
        intent.putExtra("resultCode", requestCode);
        // The pixel cap is passed as the product 3840 * 2160.
        intent.putExtra("maxPicturePixels", 3840 * 2160);
        startActivityForResult(intent, requestCode);
    }


    /**
     * 请求权限发生错误，弹出提示信息，提示到设置里开启权限
     */
    private void showPermissionSnackbar(int resUtils) {
        // The action button opens this app's system details page, where permissions can be granted
        // by hand.
        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), resUtils, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //这里做权限请求回调后处理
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
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode rather than requestCode; the photo codes come from the resultCode
        // extra given to Camera2Activity.
        if (resultCode == 201) {//人像面
            // Each photo branch follows the same steps: compress the raw file, save it, show it,
            // cache a submit copy under its form part name, cache a preview copy, send the preview
            // for recognition, then set the flag.
            photoFile = new File(data.getStringExtra("file"));
            String picPath = PhotoUtils.saveBitmapNamed(ImageCompressUtils.compressBitmap(ImageCompressUtils.compress(photoFile, 2073600L)), false, "");
            new ImageLoader2(this).loadFileImage(picPath, imgFrontofiDCard);

            uploadFiles.put(imgFrontofiDCard.getId(), new File(PhotoUtils.cacheScaledImageNamed(picPath, formFieldNames.get(imgFrontofiDCard.getId()), this)));
            previewFiles.put(imgFrontofiDCard.getId(), new File(PhotoUtils.cacheScaledImageNamed(picPath, "cardFrontPath", this)));
            //开始上传服务器
            uploadScanPhoto(201, this.previewFiles.get(this.imgFrontofiDCard.getId()));
            // The flag is set as soon as the recognition request is queued, not when its reply
            // arrives.
            frontUploaded = true;
        } else if (resultCode == 202) {//国徽面
            photoFile = new File(data.getStringExtra("file"));
            String picPath = PhotoUtils.saveBitmapNamed(ImageCompressUtils.compressBitmap(ImageCompressUtils.compress(photoFile, 2073600L)), false, "");
            new ImageLoader2(this).loadFileImage(picPath, imgBackofidCard);

            uploadFiles.put(imgBackofidCard.getId(), new File(PhotoUtils.cacheScaledImageNamed(picPath, formFieldNames.get(imgBackofidCard.getId()), this)));
            previewFiles.put(imgBackofidCard.getId(), new File(PhotoUtils.cacheScaledImageNamed(picPath, "cardBackPath", this)));
            //开始上传服务器
            uploadScanPhoto(202, this.previewFiles.get(this.imgBackofidCard.getId()));
            backUploaded = true;
        } else if (resultCode == 203) {//银行卡
            photoFile = new File(data.getStringExtra("file"));
            String picPath = PhotoUtils.saveBitmapNamed(ImageCompressUtils.compressBitmap(ImageCompressUtils.compress(photoFile, 2073600L)), false, "");
            new ImageLoader2(this).loadFileImage(picPath, ivFrontOfBankCard);
            uploadFiles.put(ivFrontOfBankCard.getId(), new File(PhotoUtils.cacheScaledImageNamed(picPath, formFieldNames.get(ivFrontOfBankCard.getId()), this)));
            previewFiles.put(ivFrontOfBankCard.getId(), new File(PhotoUtils.cacheScaledImageNamed(picPath, "settleFrontPath", this)));
            //开始上传服务器
            uploadScanPhoto(203, this.previewFiles.get(this.ivFrontOfBankCard.getId()));
            bankCardUploaded = true;

        }
        if (resultCode == 1) {
            // Shows the bank name; the id is converted to text with + "" and, along with the bank
            // code, is sent at submit.
            selectedBank = (BankList) data.getSerializableExtra("banklist");
            editBank.setText(selectedBank.getBankName());
            bankId = selectedBank.getBankId() + "";
            bankCode = selectedBank.getRealNameBankCode();
        }

    }

    /**
     * 上传照片识别
     *
     * @param requestCode 扫描的文件类型
     */
    private void uploadScanPhoto(int requestCode, File filePath) {
        // Each photo type is sent under its own part name and recorded in pendingScanType so the
        // reply can be parsed. Any other requestCode adds no file and leaves pendingScanType
        // unchanged.
        Request<String> request = NoHttp.createStringRequest(
                "https://api.agent.example/crmapi_v30/core/funcs/tpis/lakalaAuth/scanPhotoInfo",
                RequestMethod.POST);
        switch (requestCode) {
            case 201:
                request.add("cardfrontpath", new FileBinary(filePath));
                pendingScanType = 201;
                break;
            case 202:
                request.add("cardbackpath", new FileBinary(filePath));
                pendingScanType = 202;
                break;
            case 203:
                request.add("settlefrontpath", new FileBinary(filePath));
                pendingScanType = 203;
                break;

        }

        // what 2 routes the reply to the recognition branch of requestListener.
        request(2, request, requestListener, false, true);
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same confirmation as the title-bar back button.
        showExitDialog();
    }

    /**
     * 弹出退出提示界面
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("取消后已填写的信息将清空");
        // The negative button labelled 取消 closes the screen and discards the entered data; the
        // positive button keeps the user on the form.
        builder.setNegativeButton("取消", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface
                                                dialog, int which) {
                        finish();
                    }
                });
        builder.setPositiveButton("继续认证", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface
                                                dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * 获取验证码
     */
    private void requestVerifyCode(String mobile) {
        // The sign is computed over mobile + udid + "android" in that order, the same three values
        // sent as separate parameters.
        String udid = ActivityLauncher.getDeviceCode(this);
        Request<String> request = NoHttp.createStringRequest(
                "https://api.agent.example/crmapi_v30/core/funcs/crma/mobileagent/sendVerifyCode",
                RequestMethod.POST);
        // Allows 30000 ms to connect for this request.
        request.setConnectTimeout(30000);
        request.add("mobile", mobile);
        request.add("udid", udid);
        request.add("type", "android");
        request.add("sign", ActivityLauncher.sign(mobile + udid + "android"));
        request(3, request, requestListener, true, true);
    }

    private void requestCustomerInfo() {
        Request<String> request = NoHttp.createStringRequest(
                "https://api.agent.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfo",
                RequestMethod.POST);
        request.add("issecret", "0");

        // The reply is handled in case 4, which decides the next screen.
        request(4, request, requestListener, true, true);
    }
}
