/*
 * Collects seven text fields and three photos for an enterprise authentication form and passes
 * them, in one Bundle, to AccountPropertyActivity. The iv1 and iv2 photos come from
 * Camera2Activity and are each uploaded for recognition, and the reply can fill the name and ID
 * fields; the iv3 photo comes from a one-item photo picker. When started with isReject true, the
 * activity first fetches stored customer info to prefill the form and keep settlement values in
 * formData, and the photo requirement is waived. Every network reply reaches responseListener,
 * which branches on the request's what code; uploads record their kind in pendingRequestCode.
 */
package com.veltavex.agentmanage.authentication;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.constraint.Group;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import photo.util.PhotoUtils;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.customcamera.Camera2Activity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageCompressUtils;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.utils.ValidateUtils;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONException;
import org.json.JSONObject;

public class EnterpriseAuthenticationActivity extends BaseActivity {

    /**
     * Request codes for the two camera shots and the third photo; onActivityResult matches camera
     * results against FRONT and BACK through resultCode, and uploadPhoto uses them to choose the
     * multipart field name.
     */
    private static final int FRONT = 201;
    private static final int BACK = 202;
    private static final int YYZZ = 204;

    @BindView(R.id.image_title_back)
    ImageButton imageTitleBack;
    @BindView(R.id.text_title_center)
    TextView textTitleCenter;
    @BindView(R.id.text_title_right)
    TextView textTitleRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_root)
    View viewRoot;
    @BindView(R.id.view_frsfzrxm)
    View viewFrsfzrxm;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.view_frsfzghm)
    View viewFrsfzghm;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.view_yyzz)
    View viewYyzz;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.group_name)
    Group groupName;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.group_idcard)
    Group groupIdcard;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.group_phone)
    Group groupPhone;
    @BindView(R.id.tv_license_number)
    TextView tvLicenseNumber;
    @BindView(R.id.et_license_number)
    EditText etLicenseNumber;
    @BindView(R.id.group_license_number)
    Group groupLicenseNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.group_address)
    Group groupAddress;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.group_branch_branch)
    Group groupBranchBranch;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.group_email)
    Group groupEmail;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    /**
     * Bundle built up over the activity's life: the customer-info reply adds settlement values,
     * and submitAuthentication adds form fields and photo files before passing this same Bundle to
     * the next screen.
     */
    private Bundle formData;
    /**
     * True when launched with isReject; it triggers the server prefill, lets back leave without
     * the cancel dialog, and skips the all-photos check on submit.
     */
    private boolean isRejected;
    private Map<Integer, String> photoFieldNames;  // 图片控件id对应的图片字段
    private Map<Integer, File> photoFiles;  //照片文件路径 maps
    /**
     * Static reference to the most recently created instance; onDestroy clears it only while it
     * still points to that instance.
     */
    public static Activity currentActivity;
    /**
     * Raw camera file read from the latest camera result; it is only used inside onActivityResult.
     */
    private File capturedFile;
    /**
     * Kind of the most recent upload (FRONT, BACK or YYZZ); the recognition reply is read by this
     * value, so a reply arriving after a newer upload has started is treated as the newer kind.
     */
    private int pendingRequestCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window instead of resizing it, so the focused field stays visible
        // above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_enterprise_authentication);
        // Binding must follow setContentView, since lookups search the inflated layout, and must
        // come before any use of the annotated fields, starting with toolbar two lines below.
        ButterKnife.bind(this);
        currentActivity = this;
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);
        // Intent data is read before the views are configured; initViews creates the photo maps
        // that submission and onActivityResult rely on.
        initIntentData();
        initViews();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking is paired: onResume here and onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        // A newer instance may already have replaced the static reference; checking identity
        // leaves that newer value in place.
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    // 初始化Intent数据
    private void initIntentData() {
        formData = new Bundle();
        intent = getIntent();
        // With no extras the form starts empty and isRejected stays false.
        Bundle args = intent.getExtras();
        if (args == null)
            return;

        // A rejected application is prefilled from the server through the what 3 request.
        isRejected = args.getBoolean("isReject", false);
        if (isRejected) {
            requestCustomerInfo();
        }

    }

    private void initViews() {
        // photoFiles is keyed by ImageView id and starts empty; a photo counts as taken once its
        // view id is present.
        photoFiles = new HashMap<>();

        textTitleCenter.setText("企业认证");

        // Maps each ImageView id to the field name used both for naming the cached photo file and
        // as its Bundle key on submit; its three entries set how many photos submission expects.
        photoFieldNames = new HashMap<>();
        photoFieldNames.put(iv1.getId(), "corpidcardfront");  // 身份证正面照字段key
        photoFieldNames.put(iv2.getId(), "corpidcardpath");  // 身份证反面照字段key
        photoFieldNames.put(iv3.getId(), "imagelicence");  // 营业执照字段key
    }

    /**
     * Single handler for all five click targets, chosen by view id.
     */
    @OnClick({R.id.btn_next_step, R.id.image_title_back, R.id.view_frsfzrxm, R.id.view_frsfzghm, R.id.view_yyzz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next_step:
                MobclickAgent.onEvent(this, "btn_qy_nextstep");
                submitAuthentication();
                break;
            case R.id.image_title_back:
                // Rejected flows leave directly; otherwise the same cancel dialog as onBackPressed
                // guards the entered data.
                if (isRejected) {
                    finish();
                } else {
                    showCancelDialog();
                }
                break;
            case R.id.view_frsfzrxm:
                MobclickAgent.onEvent(this, "view_frsfzrxm");
                // FRONT and BACK serve as both the Camera2Activity request code and its resultCode
                // extra, which onActivityResult then checks.
                openCamera(FRONT);
                break;
            case R.id.view_frsfzghm:
                MobclickAgent.onEvent(this, "view_frsfzghm");
                openCamera(BACK);
                break;
            // The picker's request code 6 is matched by the case 6 branch in onActivityResult,
            // which stores the pick for iv3.
            case R.id.view_yyzz:
                MobclickAgent.onEvent(this, "view_qy_yyzz");
                // 营业执照从相册选取，请求码 6
                openPhotoPicker(6);
                break;
        }
    }

    /**
     * Sends one photo as a multipart POST for recognition. The type chooses the form field name
     * and is saved in pendingRequestCode so onSucceed knows which side the reply describes; a type
     * other than the three constants adds no file but still sends the request.
     */
    private void uploadPhoto(int type, File file) {
        Request<String> request = NoHttp.createStringRequest("https://crm.agentpay.example/crmapi_v30/core/funcs/tpis/lakalaAuth/scanPhotoInfo", RequestMethod.POST);
        switch (type) {
            case FRONT:
                request.add("cardfrontpath", new FileBinary(file));
                pendingRequestCode = FRONT;
                break;
            case BACK:
                request.add("cardbackpath", new FileBinary(file));
                pendingRequestCode = BACK;
                break;
            case YYZZ:
                request.add("imagelicence", new FileBinary(file));
                pendingRequestCode = YYZZ;
                break;
        }
        // The what value 2 routes the reply to the photo-recognition branch of responseListener.
        request(2, request, responseListener, false, true);
    }

    private void openCamera(int resultCode) {
        // 判断系统版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Below API 21 the camera screen is not started; a toast explains why.
            ToastUtils.show(this, "该系统过低，不支持该系统拍照");
            return;
        }

        // Storage permission is checked first with request code 2, then camera with code 1, the
        // codes onRequestPermissionsResult switches on. A missing permission shows a snackbar
        // linking to app settings instead of opening the camera.
        boolean hasStoragePermission = PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2);
        if (hasStoragePermission) {
            boolean hasCameraPermission = PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1);
            if (hasCameraPermission) {
                Intent intent = new Intent(this, Camera2Activity.class);
                // Camera2Activity gets a fresh cache path; onActivityResult reads the written path
                // back from the result's file extra.
                intent.putExtra("file", PhotoUtils.generateCacheFilePath());
                intent.putExtra("hideBounds", false);
                intent.putExtra("resultCode", resultCode);
                // 1920 * 1080 * 4 = 8,294,400 pixels, passed as the maxPicturePixels limit.
                intent.putExtra("maxPicturePixels", 1920 * 1080 * 4);
                startActivityForResult(intent, resultCode);
            } else {
                showPermissionSnackbar(R.string.no_permission_camera);
            }
        } else {
            showPermissionSnackbar(R.string.no_permission_storag);
        }
    }

    /**
     * Checks trimmed inputs in screen order and stops at the first failure with a toast, so one
     * error shows per tap. The six text fields must be non-empty, email must pass
     * ValidateUtils.isEmail, and, unless rejected, all three photos must exist.
     */
    private void submitAuthentication() {

        String corporation = etName.getText().toString().trim();
        String corporationid = etIdcard.getText().toString().trim();
        String agentname = etCompanyName.getText().toString().trim();
        String licence = etLicenseNumber.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String email = etEmail.getText().toString().trim();

        if (TextUtils.isEmpty(corporation)) {
            ToastUtils.show(this, "法人姓名不能为空");
            return;
        }

        if (TextUtils.isEmpty(corporationid)) {
            ToastUtils.show(this, "身份证号不能为空");
            return;
        }

        if (TextUtils.isEmpty(agentname)) {
            ToastUtils.show(this, "公司名称不能为空");
            return;
        }

        if (TextUtils.isEmpty(licence)) {
            ToastUtils.show(this, "营业执照号不能为空");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            ToastUtils.show(this, "营业执照地址不能为空");
            return;
        }

        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(this, "常用联系电话不能为空");
            return;
        }

        if (!ValidateUtils.isEmail(email)) {
            ToastUtils.show(this, "请填写正确的邮箱");
            return;
        }

        // photoFieldNames holds three entries, so with two photos taken 2 != 3 and submission
        // stops; a rejected application skips this check.
        if (!isRejected && photoFiles.size() != photoFieldNames.size()) {
            ToastUtils.show(this, "请完成图片拍照");
            return;
        }

        formData.putString("corporation", corporation);
        formData.putString("corporationid", corporationid);
        formData.putString("agentname", agentname);
        formData.putString("licence", licence);
        formData.putString("address", address);
        formData.putString("mobile", mobile);
        formData.putString("email", email);
        formData.putBoolean("isReject", isRejected);

        // Each taken photo goes under its field name, for example the iv3 file under imagelicence;
        // a photo not taken has no key.
        Set<Integer> keys = photoFiles.keySet();
        if (keys.size() != 0) {
            for (Integer key : keys) {
                formData.putSerializable(photoFieldNames.get(key), photoFiles.get(key));
            }
        }

        // The same formData is passed on, including any settlement values stored by the
        // customer-info reply.
        ActivityLauncher.launch(this, formData, AccountPropertyActivity.class);
    }

    /**
     * 获取商户信息
     */
    private void requestCustomerInfo() {
        // Fetches stored customer data with issecret set to "0"; what code 3 sends the reply to
        // the prefill branch.
        String url = "https://crm.agentpay.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfo";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("issecret", "0");
        request(3, request, responseListener, false, true);
    }

    // 处理Http响应成功，失败
    private HttpCallback<String> responseListener = new HttpCallback<String>() {

        // Branches on what: 1 handles a submission result, 2 photo recognition, 3 customer info;
        // any other code is ignored.
        @Override
        public void onSucceed(int what, Response<String> response) {

            String resString = response.get();
            Logger.json(resString);
            JSONObject jo;
            // For what 2 (photo recognition) and 3 (customer info): rtState -1 triggers autoLogin,
            // 0 means success, and any other value shows rtMsrg. Malformed JSON asks for manual
            // entry after a photo recognition and is only printed otherwise.
            switch (what) {
                // rtState 0 opens AuthenticationSuccessActivity and closes this screen, 1 shows
                // the message, -1 triggers autoLogin, and other values do nothing.
                case 1:
                    try {
                        jo = new JSONObject(resString);
                        int rtState = jo.optInt("rtState");
                        String rtMsrg = jo.optString("rtMsrg");
                        if (rtState == 0) {
                            ActivityLauncher.launch(EnterpriseAuthenticationActivity.this, null, AuthenticationSuccessActivity.class);
                            finish();
                        } else if (rtState == 1) {
                            ToastUtils.show(EnterpriseAuthenticationActivity.this, rtMsrg);
                        } else if (rtState == -1) {
                            autoLogin(EnterpriseAuthenticationActivity.this);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {

                        jo = new JSONObject(resString);
                        int rtState = jo.optInt("rtState");
                        String rtMsrg = jo.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(EnterpriseAuthenticationActivity.this);
                        } else if (rtState == 0) {
                            // rtData holds a JSON object encoded as a string, so it is parsed a
                            // second time; the idCard entry inside is also a nested string.
                            String rtData = jo.optString("rtData");
                            JSONObject joRtData = new JSONObject(rtData);
                            switch (pendingRequestCode) {
                                case FRONT:
                                    String idCard1 = joRtData.optString("idCard");
                                    JSONObject joIdCard1 = new JSONObject(idCard1);
                                    String number1 = joIdCard1.optString("number");
                                    String name1 = joIdCard1.optString("name");
                                    // An empty recognised name leaves both fields untouched and
                                    // asks for manual entry; otherwise name and number overwrite
                                    // what was typed.
                                    if (TextUtils.isEmpty(name1)) {
                                        ToastUtils.show(EnterpriseAuthenticationActivity.this, "请手动输入信息！");
                                    } else {
                                        etName.setText(name1);
                                        etIdcard.setText(number1);
                                    }

                                    break;
                                case BACK:
                                    String idCardExpire = joRtData.optString("idCardExpire");
                                    JSONObject joIdCardExpire = new JSONObject(idCardExpire);
                                    String date = joIdCardExpire.optString("date");
                                    break;
                            }

                        } else {
                            ToastUtils.show(EnterpriseAuthenticationActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.show(EnterpriseAuthenticationActivity.this, "请手动输入信息！");
                    }
                    break;
                case 3:
                    try {
                        jo = new JSONObject(resString);
                        int rtState = jo.optInt("rtState");
                        String rtMsrg = jo.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(EnterpriseAuthenticationActivity.this);
                        } else if (rtState == 0) {
                            String rtData = jo.optString("rtData");
                            // optString returns an empty string for a missing key, so an absent
                            // value clears the matching field when set below.
                            JSONObject joRtData = new JSONObject(rtData);

                            //商户基本信息
                            String agentName = joRtData.optString("agentName");  //商户名称
                            String corporation = joRtData.optString("corporation");
                            String corporationId = joRtData.optString("corporationId");
                            String licence = joRtData.optString("licence");
                            String address = joRtData.optString("address");
                            String cwMobile = joRtData.optString("cwMobile");
                            String email = joRtData.optString("email");

                            //其他照片
                            String corpIdCardFront = joRtData.optString("corpIdCardFront");
                            String corpIdCardBack = joRtData.optString("corpIdCardBack");
                            String imageLicence = joRtData.optString("imageLicence");
                            String imageOpenAccount = joRtData.optString("imageOpenAccount");
                            String imageSettle = joRtData.optString("imageSettle");
                            String imageSqwt = joRtData.optString("imageSqwt");

                            etCompanyName.setText(agentName);
                            etName.setText(corporation);
                            etIdcard.setText(corporationId);
                            etLicenseNumber.setText(licence);
                            etAddress.setText(address);
                            etMobile.setText(cwMobile);
                            etEmail.setText(email);

                            // Stored photos are only shown from their URLs; photoFiles stays
                            // empty, so they are not sent on as files.
                            new ImageLoader2(EnterpriseAuthenticationActivity.this).loadImage(corpIdCardFront, iv1);
                            new ImageLoader2(EnterpriseAuthenticationActivity.this).loadImage(corpIdCardBack, iv2);
                            new ImageLoader2(EnterpriseAuthenticationActivity.this).loadImage(imageLicence, iv3);


                            //结算信息
                            String accountName = joRtData.optString("accountName");
                            String accountNo = joRtData.optString("accountNo");
                            String bank = joRtData.optString("bank");
                            String accountNature = joRtData.optString("accountNature");
                            String telephone = joRtData.optString("telephone");

                            // Settlement values and the other three image URLs are not shown here;
                            // they are kept in formData so submitAuthentication carries them to
                            // the next screen.
                            formData.putString("accountName", accountName);
                            formData.putString("accountNo", accountNo);
                            formData.putString("bank", bank);
                            formData.putString("accountNature", accountNature);
                            formData.putString("telephone", telephone);
                            formData.putString("imageOpenAccount", imageOpenAccount);
                            formData.putString("imageSettle", imageSettle);
                            formData.putString("imageSqwt", imageSqwt);
                        } else {
                            ToastUtils.show(EnterpriseAuthenticationActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // Any failure, whatever the what code, shows the same generic toast.
        @Override
        public void onFailed(int what, Response<String> response) {
            ToastUtils.show(EnterpriseAuthenticationActivity.this, "加载失败请稍后再试");
        }
    };

    /**
     * Handles two separate result kinds on every call: picker results come with RESULT_OK and a
     * SELECTED_PHOTOS list, chosen by request code, while camera results are recognised by
     * resultCode equal to FRONT or BACK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (data != null) {
                // The picker was limited to one photo, so only index 0 is read.
                List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");

                switch (requestCode) {
                    case 4:  //重新拍摄ZM
                        // The pick is cached under the view's field name and stored in photoFiles,
                        // replacing any earlier photo for that view, and the original is
                        // previewed.
                        photoFiles.put(iv1.getId(), new File(PhotoUtils.cacheScaledImageNamed(photos.get(0), photoFieldNames.get(iv1.getId()), this)));
                        new ImageLoader2(this).loadFileImage(photos.get(0), iv1);
                        break;
                    case 5:  //重新拍摄FM
                        photoFiles.put(iv2.getId(), new File(PhotoUtils.cacheScaledImageNamed(photos.get(0), photoFieldNames.get(iv2.getId()), this)));
                        new ImageLoader2(this).loadFileImage(photos.get(0), iv2);
                        break;
                    case 6:
                        photoFiles.put(iv3.getId(), new File(PhotoUtils.cacheScaledImageNamed(photos.get(0), photoFieldNames.get(iv3.getId()), this)));
                        new ImageLoader2(this).loadFileImage(photos.get(0), iv3);

                        break;
                }
            } else {
                ToastUtils.show("请重新拍摄该照片");
            }
        }

        // RESULT_OK is -1, so it never equals FRONT (201) or BACK (202); a camera result skips the
        // block above and lands in one of these branches.
        if (resultCode == FRONT) {

            capturedFile = new File(data.getStringExtra("file"));

            // Compresses with a 1920 * 1080 = 2,073,600 limit, rotates, and saves the bitmap
            // before anything else reads the image.
            Bitmap compressBitmap = ImageCompressUtils.compress(capturedFile, 1920 * 1080);
            Bitmap rotatedBitmap = ImageCompressUtils.rotate(compressBitmap);
            String callCameraPicPath = PhotoUtils.saveBitmapNamed(rotatedBitmap, false, "");
            new ImageLoader2(EnterpriseAuthenticationActivity.this).loadFileImage(callCameraPicPath, iv1);
            // Two scaled copies come from the saved image: one named by the iv1 field key for
            // submission, and one named cardFrontPath that is uploaded for recognition.
            photoFiles.put(iv1.getId(), new File(PhotoUtils.cacheScaledImageNamed(callCameraPicPath, photoFieldNames.get(iv1.getId()), this)));  /*处理图片到指定路径*/
            uploadPhoto(FRONT, new File(PhotoUtils.cacheScaledImageNamed(callCameraPicPath, "cardFrontPath", this)));

        } else if (resultCode == BACK) {
            // Same sequence as the FRONT branch, previewing in iv2 and uploading as the back side.
            capturedFile = new File(data.getStringExtra("file"));

            Bitmap compressBitmap = ImageCompressUtils.compress(capturedFile, 1920 * 1080);
            Bitmap rotatedBitmap = ImageCompressUtils.rotate(compressBitmap);
            String callCameraPicPath = PhotoUtils.saveBitmapNamed(rotatedBitmap, false, "");
            new ImageLoader2(EnterpriseAuthenticationActivity.this).loadFileImage(callCameraPicPath, iv2);
            photoFiles.put(iv2.getId(), new File(PhotoUtils.cacheScaledImageNamed(callCameraPicPath, photoFieldNames.get(iv2.getId()), this)));  /*处理图片到指定路径*/
            uploadPhoto(BACK, new File(PhotoUtils.cacheScaledImageNamed(callCameraPicPath, "cardBackPath", this)));

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 1 and 2 match those passed to PermissionUtils.checkPermission for camera and
        // storage in openCamera and openPhotoPicker.
        switch (requestCode) {
            case 1:
                PermissionUtils.handlePermissionResult(this, Manifest.permission.CAMERA, requestCode, permissions, grantResults);
                break;
            case 2:
                PermissionUtils.handlePermissionResult(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * 相册选取图片
     */
    public void openPhotoPicker(int requestCode) {
        // Needs storage and then camera permission, checked with the same codes as openCamera,
        // before opening a picker limited to one photo; the request code comes back in
        // onActivityResult.
        boolean hasStoragePermission = PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2);
        if (hasStoragePermission) {
            boolean hasCameraPermission = PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1);
            if (hasCameraPermission) {
                PhotoPicker.PhotoPickerBuilder photoPickerIntent = PhotoPicker.builder();
                photoPickerIntent.setPhotoCount(1);
                photoPickerIntent.start(this, requestCode);
            } else {
                showPermissionSnackbar(R.string.no_permission_camera);
            }
        } else {
            showPermissionSnackbar(R.string.no_permission_storag);
        }
    }

    @Override
    public void onBackPressed() {

        // Back follows the same rule as the title back button.
        if (isRejected) {
            super.onBackPressed();
        } else {
            showCancelDialog();
        }
    }

    private void showPermissionSnackbar(int res) {
        // Shown on the content root; its action opens this app's system details page, where
        // permissions can be granted.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }

    /**
     * The negative button finishes the activity, discarding entered data; the positive one only
     * dismisses the dialog and keeps the user on the form.
     */
    private void showCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("取消后已填写的信息将清空");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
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
