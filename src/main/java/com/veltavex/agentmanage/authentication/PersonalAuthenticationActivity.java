/*
 * Runs the screen where an individual agent submits personal verification data: name, ID number,
 * contact phone, email, settlement account, its bank and the bank-registered phone, plus photos of
 * both ID card sides and the settlement card. Each card photo comes back from Camera2Activity, is
 * compressed and cached, shown in its ImageView and stored in photoFiles for the final submit. It
 * is also uploaded at once for text recognition, whose answer fills the name, ID and account
 * fields. The bank comes from ChooseBankActivity. submitForm checks the fields and photo count,
 * then posts everything in one multipart request, and httpCallback handles every response, split
 * by its what code.
 */
package com.veltavex.agentmanage.authentication;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.constraint.Group;
import android.support.design.widget.Snackbar;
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

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.customcamera.Camera2Activity;
import com.veltavex.agentmanage.openmpos.ChooseBankActivity;
import com.veltavex.extend.entity.BankList;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageCompressUtils;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.utils.ValidateUtils;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import photo.util.PhotoUtils;

/**
 * The view fields stay package-private because PersonalAuthenticationActivity$$ViewBinder writes
 * them directly.
 */
public class PersonalAuthenticationActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    Toolbar toolbar;
    View viewRoot;
    View viewSfzrxm;
    ImageView iv1;
    View viewSfzghm;
    ImageView iv2;
    View viewYhkzm;
    ImageView iv3;
    TextView tvName;
    EditText etName;
    Group groupName;
    TextView tvIdcard;
    EditText etIdcard;
    Group groupIdcard;
    TextView tvPhone;
    EditText etPhone;
    Group groupPhone;
    TextView tvEmail;
    EditText etEmail;
    Group groupEmail;
    TextView tvAccount;
    EditText etAccount;
    Group groupAccount;
    TextView tvDepositBank;
    EditText etDepositBank;
    ImageView ivDepositBank;
    Group groupDepositBank;
    TextView tvBankPhone;
    EditText etBankPhone;
    Group groupBranchBranch;
    Button btnCommit;
    private Context context;
    /**
     * Maps each photo ImageView's ID to the multipart field name used for that photo in
     * submitForm; its size, three, is the number of photos submitForm requires.
     */
    private Map<Integer, String> photoFieldNames;
    /**
     * Latest raw camera file; overwritten on each camera result and read only within that same
     * branch.
     */
    private File photoFile;
    /**
     * Both are keyed by ImageView ID: photoFiles holds the cached copies sent with the form, and
     * cardPhotoFiles holds separately named copies sent for recognition. Retaking a card replaces
     * its entry.
     */
    private Map<Integer, File> photoFiles, cardPhotoFiles;
    /**
     * Holds only the type of the latest recognition upload. The callback decides which recognised
     * fields to read from the what value of each response.
     */
    private int pendingPhotoType;
    /**
     * Bank returned by ChooseBankActivity; only its name reaches the form, through etDepositBank.
     */
    private BankList selectedBank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard opens, so the focused field in
        // the long form stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_personal_authentication);
        // Must follow setContentView, since binding looks up views in the inflated layout, and
        // precede initViews, which reads the bound views.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);
        context = this;
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page-session tracking, paired with the call in onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Creates the photo maps before any camera result can arrive and keys the field names by view
     * ID, so later steps look the names up through iv1, iv2 and iv3.
     */
    private void initViews() {
        photoFiles = new HashMap<>();
        cardPhotoFiles = new HashMap<>();
        textTitleCenter.setText("个人认证");
        // The bank name is not typed; tapping this field opens ChooseBankActivity through
        // onViewClicked.
        ActivityLauncher.disableKeyboard(etDepositBank);
        photoFieldNames = new HashMap<>();
        photoFieldNames.put(iv1.getId(), "corpidcardfront");
        photoFieldNames.put(iv2.getId(), "corpidcardpath");
        photoFieldNames.put(iv3.getId(), "imagesettle");
    }

    /**
     * Single click entry for the views wired in the binder. Each camera request code doubles as
     * the photo type (201 ID portrait side, 202 ID emblem side, 203 settlement card) and is
     * carried through to the camera result and the upload.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                showExitDialog();
                break;
            case R.id.view_sfzrxm://身份证人像面
                MobclickAgent.onEvent(context, "view_sfzrxm");
                openCamera(201);
                break;
            case R.id.view_sfzghm://身份证国徽面
                MobclickAgent.onEvent(context, "view_sfzghm");
                openCamera(202);
                break;
            case R.id.view_yyzz://结算卡正面
                MobclickAgent.onEvent(context, "view_yyzz");
                openCamera(203);
                break;
            case R.id.btn_commit://提交
                MobclickAgent.onEvent(context, "btn_personal_commit");
                submitForm();
                break;
            case R.id.et_deposit_bank://开户银行
                // Request code 1; the chosen bank comes back in onActivityResult under result code
                // 1.
                ActivityLauncher.startForResult(this, null, ChooseBankActivity.class, 1);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is intercepted so that leaving always goes through the confirmation dialog.
        showExitDialog();
    }

    /**
     * Only the RESULT_OK branch keys on requestCode. The bank and camera cases dispatch on
     * resultCode, because Camera2Activity receives the photo type in its resultCode extra, the
     * branches below expect it back as the result code, and ChooseBankActivity answers with 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Each of the three cases below reads only the first selected path.
                List<String> strings = data.getStringArrayListExtra("SELECTED_PHOTOS");
                switch (requestCode) {
                    case -3:
                        photoFiles.put(requestCode, new File(PhotoUtils.cacheScaledImageNamed(strings
                                .get(0), photoFieldNames.get(iv3.getId()), this)));
                        new ImageLoader2(this).loadFileImage(strings.get(0), iv3);
                        break;
                    case -2:
                        photoFiles.put(requestCode, new File(PhotoUtils.cacheScaledImageNamed(strings
                                .get(0), photoFieldNames.get(iv2.getId()), this)));
                        new ImageLoader2(this).loadFileImage(strings.get(0), iv2);
                        break;
                    case 5:
                        photoFiles.put(requestCode, new File(PhotoUtils.cacheScaledImageNamed(strings
                                .get(0), photoFieldNames.get(iv1.getId()), this)));
                        new ImageLoader2(this).loadFileImage(strings.get(0), iv1);
                        break;
                }
            } else {
                // Without data there is no path to read, so the user is asked to retake the photo.
                ToastUtils.show("请重新拍摄该照片");
            }
        }
        // The bank chooser returns with result code 1 and a BankList extra named banklist.
        if (resultCode == 1) {
            selectedBank = (BankList) data.getSerializableExtra("banklist");
            etDepositBank.setText(selectedBank.getBankName());
            String s = selectedBank.getBankId() + "";
        }
        if (resultCode == 201) {
            // Worked path for the ID front: the raw camera file is compressed with a limit of 1920
            // * 1080 = 2,073,600 and saved. It is shown in iv1, cached under corpidcardfront for
            // the form and under cardFrontPath for recognition, then uploaded as type 201. The 202
            // and 203 branches repeat this with iv2 and iv3.
            photoFile = new File(data.getStringExtra("file"));
            String filePath = PhotoUtils.saveBitmapNamed(ImageCompressUtils.compressBitmap
                    (ImageCompressUtils.compress(photoFile, (long) 1920 * 1080)), false, "");
            new ImageLoader2(this).loadFileImage(filePath, iv1);
            photoFiles.put(iv1.getId(), new File(PhotoUtils.cacheScaledImageNamed(filePath, photoFieldNames.get(iv1.getId()), this)));
            cardPhotoFiles.put(iv1.getId(), new File(PhotoUtils.cacheScaledImageNamed(filePath, "cardFrontPath", this)));
            // Reads back the entry just stored, so the recognition upload gets the copy made from
            // this shot.
            uploadPhoto(201, cardPhotoFiles.get(iv1.getId()));
        } else if (resultCode == 202) {
            photoFile = new File(data.getStringExtra("file"));
            String filePath = PhotoUtils.saveBitmapNamed(ImageCompressUtils.compressBitmap
                    (ImageCompressUtils.compress(photoFile, (long) 1920 * 1080)), false, "");
            new ImageLoader2(this).loadFileImage(filePath, iv2);
            photoFiles.put(iv2.getId(), new File(PhotoUtils.cacheScaledImageNamed(filePath, photoFieldNames.get(iv2.getId()), this)));
            cardPhotoFiles.put(iv2.getId(), new File(PhotoUtils.cacheScaledImageNamed(filePath, "cardBackPath", this)));
            uploadPhoto(202, cardPhotoFiles.get(iv2.getId()));
        } else if (resultCode == 203) {
            photoFile = new File(data.getStringExtra("file"));
            String filePath = PhotoUtils.saveBitmapNamed(ImageCompressUtils.compressBitmap
                    (ImageCompressUtils.compress(photoFile, (long) 1920 * 1080)), false, "");
            new ImageLoader2(this).loadFileImage(filePath, iv3);
            photoFiles.put(iv3.getId(), new File(PhotoUtils.cacheScaledImageNamed(filePath, photoFieldNames.get(iv3.getId()), this)));
            cardPhotoFiles.put(iv3.getId(), new File(PhotoUtils.cacheScaledImageNamed(filePath, "settleFrontPath", this)));
            uploadPhoto(203, cardPhotoFiles.get(iv3.getId()));
        }
    }

    /**
     * 上传照片
     * 201-身份证人像页
     * 202-身份证国徽页
     * 203-结算卡正面
     *
     * @param photo    照片类型
     * @param filePath 照片文件
     */
    private void uploadPhoto(int photo, File filePath) {
        // Sends one card photo to the recognition endpoint. The answer arrives in httpCallback
        // with what equal to the photo type.
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest(
                "https://crm.example/crmapi_v30/core/funcs/tpis/lakalaAuth/scanPhotoInfo",
                RequestMethod.POST);
        // url holds the multipart field name for the photo, not an address. A photo value outside
        // 201 to 203 leaves it null, adds no file and leaves pendingPhotoType unchanged, yet the
        // request is still sent.
        String url = null;
        switch (photo) {
            case 201:
                url = "cardfrontpath";
                request.add(url, new FileBinary(filePath));
                pendingPhotoType = 201;
                break;
            case 202:
                url = "cardbackpath";
                request.add(url, new FileBinary(filePath));
                pendingPhotoType = 202;
                break;
            case 203:
                url = "settlefrontpath";
                request.add(url, new FileBinary(filePath));
                pendingPhotoType = 203;
                break;
        }
        // what = photo type routes the response to the recognition branch of httpCallback.
        request(photo, request, httpCallback, false, true);
    }

    /**
     * 打开相机
     */
    private void openCamera(int resouceFlag) {
        // Camera2 APIs arrive in Lollipop, so older devices get a toast and no camera.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ToastUtils.show(this, "该系统过低，不支持该系统拍照");
            return;
        }
        // Storage is checked before the camera, and the 2 and 1 passed here are the request codes
        // onRequestPermissionsResult switches on. When either check returns false, a snackbar
        // linking to the app settings is shown and the camera stays closed.
        if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                2)) {
            // 相机
            if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA,
                    1)) {
                Intent intent = new Intent(this, Camera2Activity.class);
                // Camera2Activity is given this path for the shot; onActivityResult reads the path
                // back from the file extra.
                intent.putExtra("file", PhotoUtils.generateCacheFilePath());
                intent.putExtra("hideBounds", false);
                intent.putExtra("resultCode", resouceFlag);
                intent.putExtra("maxPicturePixels", 3840 * 2160);
                startActivityForResult(intent, resouceFlag);
            } else {
                showPermissionSnackbar(R.string.no_permission_camera);
            }
        } else {
            showPermissionSnackbar(R.string.no_permission_storag);
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so only one toast shows at a
     * time: name, bank, ID number, account, contact phone, bank phone, email format, then photo
     * count. Only when every check passes is the form posted with what = 1.
     */
    private void submitForm() {
        // 申请人姓名
        String accountName = etName.getText().toString().trim();
        // 身份证号
        String corporationId = etIdcard.getText().toString().trim();
        // 联系电话
        String cwMobile = etPhone.getText().toString().trim();
        // 邮箱
        String email = etEmail.getText().toString().trim();
        // 结算账号
        String accountNo = etAccount.getText().toString().trim();
        //预留手机号
        String mobile = etBankPhone.getText().toString().trim();
        //开户银行
        String bankName = etDepositBank.getText().toString().trim();

        if (TextUtils.isEmpty(accountName)) {
            ToastUtils.show(this, "申请人姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(bankName)) {
            ToastUtils.show(this, "开户银行不能为空");
            return;
        }
        if (TextUtils.isEmpty(corporationId)) {
            ToastUtils.show(this, "身份证号不能为空");
            return;
        }
        if (TextUtils.isEmpty(accountNo)) {
            ToastUtils.show(this, "结算账号不能为空");
            return;
        }
        if (TextUtils.isEmpty(cwMobile)) {
            ToastUtils.show(this, "常用联系电话不能为空");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(this, "银行预留电话不能为空");
            return;
        }
        if (!ValidateUtils.isEmail(email)) {
            ToastUtils.show(this, "请填写正确的邮箱");
            return;
        }
        // Compares counts, not keys: with three field names, three stored photos are needed, and
        // each camera branch stores one per ImageView ID.
        if (photoFiles.size() != photoFieldNames.size()) {
            ToastUtils.show(this, "请完成图片拍照");
            return;
        }

        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest(
                "https://crm.example/crmapi_v30/core/funcs/crma/customer/updateAgentInfo",
                RequestMethod.POST);
        // Fixed values mark a personal, private-account agent with no business licence; the
        // applicant's name fills accountname, agentname and corporation alike.
        request.add("agenttype", "P");  //代理商类型
        request.add("accountnature", "对私");       //对公或对私
        request.add("accountname", accountName);    //户名
        request.add("licence", "");      //营业执照号(统一社会信用代码)
        request.add("agentname", accountName);   //机构名称
        request.add("corporation", accountName);   //法人姓名/个人姓名/经营负责人姓名
        request.add("corporationid", corporationId);   //法人身份证号码/个人身份证号码/经营负责人身份证号码/
        request.add("cwmobile", cwMobile);  //常用联系电话
        request.add("email", email);  //邮箱
        request.add("accountno", accountNo);  //结算账号
        request.add("bankname", bankName);  //开户银行
        request.add("mobile", mobile);  //银行预留电话

        // Each stored photo is sent under the field name its key maps to in photoFieldNames.
        Set<Integer> keys = photoFiles.keySet();
        for (Integer k : keys) {
            request.add(photoFieldNames.get(k), new FileBinary(photoFiles.get(k)));
        }
        request(1, request, httpCallback, true, true);
    }


    /**
     * Request codes 1 and 2 match the ones openCamera passes for the camera and storage checks.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                PermissionUtils
                        .handlePermissionResult(this, Manifest.permission.CAMERA, requestCode, permissions,
                                grantResults);
                break;
            case 2:
                PermissionUtils.handlePermissionResult(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        requestCode, permissions, grantResults);
        }
    }

    /**
     * The action opens this app's system settings page, addressed by its package name, where the
     * missing permission can be granted.
     */
    private void showPermissionSnackbar(int res) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), res,

                Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri
                        .parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }

    /**
     * Shared by uploadPhoto and submitForm; the what code given to request decides which branch
     * handles each response.
     */
    private HttpCallback<String> httpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String json = response.get();
            Logger.i(json);
            // 1 is the form submit and 201–203 are photo recognition uploads; other values are ignored.
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // optInt yields 0 for a missing rtState, which this branch reads as
                        // success; values other than 0, 1 and -1 produce no visible result.
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        // rtState 0-成功 ，1－失败，-1－退出
                        if (rtState == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "personal");
                            // On success the success screen opens and this activity finishes, so
                            // back does not return to the filled form.
                            ActivityLauncher.launch(PersonalAuthenticationActivity.this,
                                    null, AuthenticationSuccessActivity.class);
                            finish();
                        } else if (rtState == 1) {
                            ToastUtils.show(PersonalAuthenticationActivity.this, rtMsrg);
                        } else if (rtState == -1) {
                            autoLogin(PersonalAuthenticationActivity.this);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 201:
                case 202:
                case 203:
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        // rtState 0-成功 ，1－失败，-1－退出
                        if (rtState == -1) {
                            autoLogin(PersonalAuthenticationActivity.this);
                        } else if (rtState == 0) {
                            // rtData is itself a JSON string and is parsed again; each card type
                            // then reads its own nested object.
                            String rtData = jsonObject.optString("rtData");
                            JSONObject jsonObject1 = new JSONObject(rtData);
                            // what carries the type of the upload this response belongs to.
                            switch (what) {
                                case 201:// 身份证人像面
                                    String idCard = jsonObject1.optString("idCard");
                                    // optString gives an empty string when idCard is missing, and
                                    // new JSONObject("") throws JSONException, which the catch
                                    // below turns into the manual-input toast.
                                    JSONObject jsoidCard = new JSONObject(idCard);
                                    String number = jsoidCard.optString("number");
                                    String name = jsoidCard.optString("name");
                                    // Both fields are filled only when a name was recognised; a
                                    // number found without a name is not used.
                                    if (TextUtils.isEmpty(name)) {
                                        ToastUtils.show(PersonalAuthenticationActivity.this, "请手动输入信息！");
                                    } else {
                                        etName.setText(name);
                                        etIdcard.setText(number);
                                    }
                                    break;
                                case 202:// 身份证国徽面
                                    String idCardExpire = jsonObject1.optString("idCardExpire");
                                    JSONObject jsoidCardExpire = new JSONObject(idCardExpire);
                                    String date = jsoidCardExpire.optString("date");
                                    break;
                                case 203:// 银行卡正面
                                    String accountNo = jsonObject1.optString("accountNo");
                                    JSONObject jsoaccountNo = new JSONObject(accountNo);
                                    String number1 = jsoaccountNo.optString("number");
                                    if (TextUtils.isEmpty(number1)) {
                                        ToastUtils.show(PersonalAuthenticationActivity.this, "请手动输入信息！");
                                    } else {
                                        etAccount.setText(number1);
                                    }
                                    break;
                            }
                        } else {
                            ToastUtils.show(PersonalAuthenticationActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Any parse failure during recognition, including a missing nested object,
                        // asks the user to type the data in.
                        ToastUtils.show(PersonalAuthenticationActivity.this, "请手动输入信息！");
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Covers the submit and the recognition uploads alike, since what is not checked.
            ToastUtils.show(PersonalAuthenticationActivity.this, "加载失败请稍后再试");
        }
    };

    /**
     * 对话框
     */
    private void showExitDialog() {
        // The negative button 取消 finishes the activity and so discards the form; the positive 继续认证
        // only dismisses the dialog, keeping the user on the form.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("取消后已填写的信息将清空");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setPositiveButton("继续认证", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
