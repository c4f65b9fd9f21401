/*
 * Runs the first step of a merchant application: the user enters identity, settlement account and
 * contact data, photographs documents, and submits. initData chooses between a new application and
 * editing a saved merchant, builds photo-slot maps keyed by view id, and registers a receiver for
 * branch picks. Photos arrive through onActivityResult, either from the document camera, which
 * also uploads the image for recognition, or from an example screen followed by a photo picker
 * reopened in onResume. All three network calls share one callback, told apart by the what codes
 * 1, 2 and 3, and a successful submit starts the second step.
 */
package com.veltavex.agentmanage.openposjia;

import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.ShareSdk;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.customcamera.Camera2Activity;
import com.veltavex.agentmanage.openmpos.BankBranchActivity;
import com.veltavex.agentmanage.openmpos.ChooseBankActivity;
import com.veltavex.agentmanage.openmpos.OpenMposSecondActivity;
import com.veltavex.extend.entity.BankList;
import com.veltavex.extend.entity.BankSearchInfoListBean;
import com.veltavex.extend.entity.MerchantInfo;
import com.veltavex.extend.entity.OrderData;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ContentWithSpaceEditText;
import com.veltavex.tools.utils.DatePickerUtils;
import com.veltavex.tools.utils.ImageCompressUtils;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.utils.ValidateUtils;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import photo.util.PhotoUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Company or personal mode is held in isCompany and accountType. That mode decides which photo
 * views, maps and fields are validated, uploaded and signed.
 */
public class OpenPosjiaFirstActivity extends BaseActivity {


    /**
     * Stays empty for a new application and is replaced when the merchant query answers.
     * submitMerchantInfo treats an empty account name on it as "no saved merchant" and then
     * demands every photo of the current mode.
     */
    private MerchantInfo merchantInfo = new MerchantInfo();
    ImageButton imageTitleBack;
    TextView textTitleCenter;

    /**
     * scanType是扫描身份证的类型，201是个人身份证正面 202是个人身份证反面 203是银行卡正面
     */
    private int scanType;

    /**
     * The last bank returned by the bank chooser; its name fills the bank field and its id becomes
     * selectedBankId.
     */
    private BankList selectedBank;
    ImageView textTitleRight;
    EditText editName;
    ContentWithSpaceEditText editIdcard;
    EditText editAccountno;
    EditText editBank;
    EditText editZhibank;
    EditText editEmail;
    EditText editPhone;
    ToggleButton togglebutAddCompany;
    /**
     * Mirrors the toggle. It is set by the toggle click and by the merchant query, and
     * onActivityResult and submit use it to pick the company or personal arrays and maps.
     */
    private boolean isCompany = false;
    EditText editLicense;
    /**
     * Sent as bankid and required before the branch screen opens. It is filled from the bank
     * chooser or from the saved merchant.
     */
    private String selectedBankId;
    /**
     * The branch number sent as bankno. It is cleared whenever a new bank is chosen and set by the
     * branch broadcast or the saved merchant, so a branch picked for an earlier bank is not sent
     * with a new one.
     */
    private String selectedBankNo;
    private BankSearchInfoListBean bankSearchInfo;
    /**
     * Registered in initData and unregistered in onDestroy.
     */
    private MposPerInfoReceiver receiver;
    RelativeLayout relativeLicense;
    ImageView imageCompanyZhengIdcard;
    ImageView imageCompanyFanIdcard;
    ImageView imageCompanyZhengbank;
    LinearLayout linearCompany;
    ImageView imagePersonalZhengIdcard;
    ImageView imagePersonalFanIdcard;
    ImageView imagePersonalZhengBank;
    LinearLayout linearPersonal;

    // 以下是拍摄产生的文件
    private Map<Integer, File> personalPhotoFiles;
    /**
     * Both maps are keyed by a slot's ImageView id and hold the scaled file for each photo taken
     * on this screen; a slot counts as filled once its id is a key. Document-camera results write
     * to both maps at once.
     */
    private Map<Integer, File> companyPhotoFiles;

    private ImageView[] personalImageViews;
    private ImageView[] companyImageViews;

    /**
     * These maps give each slot's view id the multipart field name used when uploading it, which
     * is also the name of its cached scaled copy. Their sizes, 4 personal and 5 company, are the
     * photo counts submit requires.
     */
    private Map<Integer, String> personalPhotoPaths;
    private Map<Integer, String> companyPhotoPaths;
    /**
     * The latest file from the document camera, overwritten by each 201, 202 or 203 result.
     */
    private File takenFile;
    ImageView imageCompanyLicense;
    ImageView imageCompanyFacade;
    ImageView imagePersonalHandcard;
    /**
     * The account type of the merchant as loaded from the server. Submit compares it with
     * accountType to decide whether a new set of photos is required.
     */
    private String savedAccountType;
    /**
     * Either "person" or "company", set by the toggle or by the merchant query; it stays null
     * until one of them runs.
     */
    private String accountType;
    EditText editIdcardValidity;

    /**
     * 1是新增商户，2是修改商户
     */
    private String requestType = "1";
    /**
     * "0" means no merchant exists yet. initData then skips the query, and a successful submit
     * replaces this with the id from the reply.
     */
    private String custId = "0";
    /**
     * A non-zero audit id locks the company toggle in initData.
     */
    private String auditId = "0";
    private OrderData orderData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_openposjiafirst);
        // Binding must come before initData, which reads ids from the bound views and sets their
        // text.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Set in onActivityResult when the example screen returns code 2. It is consumed once in
     * onResume, with pendingPicNumber as the picker's request code.
     */
    private boolean needReopenPicker = false;
    private int pendingPicNumber;

    @Override
    protected void onResume() {
        super.onResume();
        if (needReopenPicker) {
            // The flag is reset before the picker opens, so a later resume does not open it again.
            needReopenPicker = false;
            openPhotoPicker(pendingPicNumber);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initData.
        unregisterReceiver(receiver);
        super.onDestroy();
    }


    private void initData() {
        // The caller passes "type": "1" for a new merchant or "2" for editing. In the editing case
        // the "orderdata" extra supplies custId and auditId, and they stay "0" when no extras
        // bundle is present.
        requestType = getIntent().getStringExtra("type");
        if (requestType.equals("2")) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                orderData = (OrderData) bundle.getSerializable("orderdata");
                custId = orderData.getCustId();
                auditId = orderData.getAuditId();
            }
        }
        if (!custId.equals("0")) {
            // Loading a saved merchant is asynchronous (what = 2); the form is filled when the
            // reply arrives, after the rest of initData has run.
            queryMerchantInfo();
        }
        if (!auditId.equals("0")) {
            togglebutAddCompany.setEnabled(false);
        }
        textTitleCenter.setText("申请资料填写");
        personalPhotoFiles = new HashMap<Integer, File>();
        companyPhotoFiles = new HashMap<Integer, File>();

        // Array order is the contract with onActivityResult's index arithmetic. Request 1 maps to
        // index 0 (imagePersonalZhengIdcard) up to 4 to index 3 (imagePersonalHandcard), and 101
        // maps to index 0 (imageCompanyZhengIdcard) up to 105 to index 4 (imageCompanyFacade).
        personalImageViews = new ImageView[]{imagePersonalZhengIdcard, imagePersonalFanIdcard, imagePersonalZhengBank, imagePersonalHandcard};
        companyImageViews = new ImageView[]{imageCompanyZhengIdcard, imageCompanyFanIdcard, imageCompanyZhengbank, imageCompanyLicense, imageCompanyFacade};
        personalPhotoPaths = new HashMap<>();
        companyPhotoPaths = new HashMap<>();
        //01身份证正面,02身份证反面,03个人结算卡正面,04手持身份证
        //商户上送的字段： 身份证正面：cardFrontPath; 身份证反面：cardBackPath; 结算卡正面：settleFrontPath; 营业执照：licensePath;
        personalPhotoPaths.put(imagePersonalZhengIdcard.getId(), "cardFrontPath");
        personalPhotoPaths.put(imagePersonalFanIdcard.getId(), "cardBackPath");
        personalPhotoPaths.put(imagePersonalZhengBank.getId(), "settleFrontPath");
        personalPhotoPaths.put(imagePersonalHandcard.getId(), "handCardPath");

        // settleFrontPath appears in both maps, so the settlement card is sent under the same
        // field name in either mode.
        companyPhotoPaths.put(imageCompanyZhengIdcard.getId(), "corpCardFrontPath");
        companyPhotoPaths.put(imageCompanyFanIdcard.getId(), "corpCardBackPath");
        companyPhotoPaths.put(imageCompanyZhengbank.getId(), "settleFrontPath");
        companyPhotoPaths.put(imageCompanyLicense.getId(), "licensePath");
        companyPhotoPaths.put(imageCompanyFacade.getId(), "storePhotoPath");

        // Broadcasts with this action carry a BankSearchInfoListBean that sets the branch. The
        // branch screen itself is started without requesting a result.
        receiver = new MposPerInfoReceiver();
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("MposMertInfoActivityBroadCast");
        // On API 33 and above the receiver is registered as not exported, so only broadcasts from
        // this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }

    }

    /**
     * This is an inner class so it can write the activity's branch fields; it holds the activity
     * until it is unregistered in onDestroy.
     */
    public class MposPerInfoReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            onBankSearchReceived(intent);
        }

    }

    /**
     * The single handler for every clickable bound view, dispatched on the view id. Photo slots
     * check storage permission and then camera permission and stop at the first one missing, so
     * the user has to tap again after granting it.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                showShareDialog();
                break;
            case R.id.image_idcard:

                // Only the three document-camera slots check the API level. They open
                // Camera2Activity, and the result code, not the request code, is what
                // onActivityResult uses to tell these slots apart.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    ToastUtils.show(this, "该系统过低，不支持该系统拍照");
                    return;
                }

                if (PermissionUtils.checkPermission(OpenPosjiaFirstActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE", 2) == false) {
                    showPermissionSnackbar(R.string.no_permission_storag);
                    return;
                }

                if (PermissionUtils.checkPermission(OpenPosjiaFirstActivity.this, "android.permission.CAMERA", 1) == false) {
                    showPermissionSnackbar(R.string.no_permission_camera);
                    return;
                }

                Intent intent = new Intent(this, Camera2Activity.class);
                // The camera gets a fresh cache path, and onActivityResult reads the path back
                // from the "file" extra. The "resultCode" extra matches the result code handled
                // there for this slot (201).
                intent.putExtra("file", PhotoUtils.generateCacheFilePath());
                intent.putExtra("hideBounds", false);
                intent.putExtra("resultCode", 201);
                intent.putExtra("maxPicturePixels", 8294400);
                startActivityForResult(intent, 201);
                break;

            case R.id.image_idcardValidity:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    ToastUtils.show(this, "该系统过低，不支持该系统拍照");
                    return;
                }


                if (PermissionUtils.checkPermission(OpenPosjiaFirstActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE", 2) == false) {
                    showPermissionSnackbar(R.string.no_permission_storag);
                    return;
                }

                if (PermissionUtils.checkPermission(OpenPosjiaFirstActivity.this, "android.permission.CAMERA", 1) == false) {
                    showPermissionSnackbar(R.string.no_permission_camera);
                    return;
                }

                Intent intent1 = new Intent(this, Camera2Activity.class);
                intent1.putExtra("file", PhotoUtils.generateCacheFilePath());
                intent1.putExtra("hideBounds", false);
                intent1.putExtra("resultCode", 202);
                intent1.putExtra("maxPicturePixels", 8294400);
                startActivityForResult(intent1, 202);
                break;

            case R.id.image_accountNo:

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    ToastUtils.show(this, "该系统过低，不支持该系统拍照");
                    return;
                }


                if (PermissionUtils.checkPermission(OpenPosjiaFirstActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE", 2) == false) {
                    showPermissionSnackbar(R.string.no_permission_storag);
                    return;
                }

                if (PermissionUtils.checkPermission(OpenPosjiaFirstActivity.this, "android.permission.CAMERA", 1) == false) {
                    showPermissionSnackbar(R.string.no_permission_camera);
                    return;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("温馨提示");
                builder.setMessage("为保证商户的资金能及时到账，拍摄完成后请核对商户的卡信息是否识别有误（" +
                        " 请务必绑定商户在银行办理的第一张卡（一类卡）作为商户结算账户）");
                // The settlement-card camera starts only from the dialog's positive button;
                // closing the dialog any other way takes no photo.
                builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent2 = new Intent(OpenPosjiaFirstActivity.this, Camera2Activity.class);
                        intent2.putExtra("file", PhotoUtils.generateCacheFilePath());
                        intent2.putExtra("hideBounds", false);
                        intent2.putExtra("resultCode", 203);
                        intent2.putExtra("maxPicturePixels", 8294400);
                        startActivityForResult(intent2, 203);
                    }
                });

                AlertDialog reminder = builder.create();
                reminder.show();
                break;
            case R.id.image_license:

                if (PermissionUtils.checkPermission(OpenPosjiaFirstActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE", 2) == false) {
                    showPermissionSnackbar(R.string.no_permission_storag);
                    return;
                }

                if (PermissionUtils.checkPermission(OpenPosjiaFirstActivity.this, "android.permission.CAMERA", 1) == false) {
                    showPermissionSnackbar(R.string.no_permission_camera);
                    return;
                }

                // Manual photo slots go through PosjiaPhotoExampleActivity with "number" equal to
                // the request code. The license button uses 204, which onActivityResult folds onto
                // company slot 104.
                Intent intent2 = new Intent(this, PosjiaPhotoExampleActivity.class);
                intent2.putExtra("number", 204);
                startActivityForResult(intent2, 204);
                break;
            case R.id.image_personal_zhengIdcard:

                if (PermissionUtils.checkPermission(OpenPosjiaFirstActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE", 2) == false) {
                    showPermissionSnackbar(R.string.no_permission_storag);
                    return;
                }

                if (PermissionUtils.checkPermission(OpenPosjiaFirstActivity.this, "android.permission.CAMERA", 1) == false) {
                    showPermissionSnackbar(R.string.no_permission_camera);
                    return;
                }

                // Personal slots use request codes 1 to 4, matching personalImageViews indexes 0
                // to 3.
                Intent intent3 = new Intent(this, PosjiaPhotoExampleActivity.class);
                intent3.putExtra("number", 1);
                startActivityForResult(intent3, 1);
                break;
            case R.id.image_personal_fanIdcard:

                if (PermissionUtils.checkPermission(OpenPosjiaFirstActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE", 2) == false) {
                    showPermissionSnackbar(R.string.no_permission_storag);
                    return;
                }

                if (PermissionUtils.checkPermission(OpenPosjiaFirstActivity.this, "android.permission.CAMERA", 1) == false) {
                    showPermissionSnackbar(R.string.no_permission_camera);
                    return;
                }

                Intent intent4 = new Intent(this, PosjiaPhotoExampleActivity.class);
                intent4.putExtra("number", 2);
                startActivityForResult(intent4, 2);
                break;
            case R.id.image_personal_ZhengBank:

                if (PermissionUtils.checkPermission(OpenPosjiaFirstActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE", 2) == false) {
                    showPermissionSnackbar(R.string.no_permission_storag);
                    return;
                }

                if (PermissionUtils.checkPermission(OpenPosjiaFirstActivity.this, "android.permission.CAMERA", 1) == false) {
                    showPermissionSnackbar(R.string.no_permission_camera);
                    return;
                }

                Intent intent5 = new Intent(this, PosjiaPhotoExampleActivity.class);
                intent5.putExtra("number", 3);
                startActivityForResult(intent5, 3);
                break;
            case R.id.image_personal_handcard:

                if (PermissionUtils.checkPermission(OpenPosjiaFirstActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE", 2) == false) {
                    showPermissionSnackbar(R.string.no_permission_storag);
                    return;
                }

                if (PermissionUtils.checkPermission(OpenPosjiaFirstActivity.this, "android.permission.CAMERA", 1) == false) {
                    showPermissionSnackbar(R.string.no_permission_camera);
                    return;
                }

                Intent intent6 = new Intent(this, PosjiaPhotoExampleActivity.class);
                intent6.putExtra("number", 4);
                startActivityForResult(intent6, 4);
                break;
            case R.id.image_company_zhengIdcard:

                if (PermissionUtils.checkPermission(OpenPosjiaFirstActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE", 2) == false) {
                    showPermissionSnackbar(R.string.no_permission_storag);
                    return;
                }

                if (PermissionUtils.checkPermission(OpenPosjiaFirstActivity.this, "android.permission.CAMERA", 1) == false) {
                    showPermissionSnackbar(R.string.no_permission_camera);
                    return;
                }

                // Company slots use request codes 101 to 105, matching companyImageViews indexes 0
                // to 4.
                Intent intent7 = new Intent(this, PosjiaPhotoExampleActivity.class);
                intent7.putExtra("number", 101);
                startActivityForResult(intent7, 101);
                break;
            case R.id.image_company_fanIdcard:

                if (PermissionUtils.checkPermission(OpenPosjiaFirstActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE", 2) == false) {
                    showPermissionSnackbar(R.string.no_permission_storag);
                    return;
                }

                if (PermissionUtils.checkPermission(OpenPosjiaFirstActivity.this, "android.permission.CAMERA", 1) == false) {
                    showPermissionSnackbar(R.string.no_permission_camera);
                    return;
                }

                Intent intent8 = new Intent(this, PosjiaPhotoExampleActivity.class);
                intent8.putExtra("number", 102);
                startActivityForResult(intent8, 102);
                break;
            case R.id.image_company_zhengbank:

                if (PermissionUtils.checkPermission(OpenPosjiaFirstActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE", 2) == false) {
                    showPermissionSnackbar(R.string.no_permission_storag);
                    return;
                }

                if (PermissionUtils.checkPermission(OpenPosjiaFirstActivity.this, "android.permission.CAMERA", 1) == false) {
                    showPermissionSnackbar(R.string.no_permission_camera);
                    return;
                }

                Intent intent9 = new Intent(this, PosjiaPhotoExampleActivity.class);
                intent9.putExtra("number", 103);
                startActivityForResult(intent9, 103);
                break;
            case R.id.image_company_license:

                if (PermissionUtils.checkPermission(OpenPosjiaFirstActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE", 2) == false) {
                    showPermissionSnackbar(R.string.no_permission_storag);
                    return;
                }

                if (PermissionUtils.checkPermission(OpenPosjiaFirstActivity.this, "android.permission.CAMERA", 1) == false) {
                    showPermissionSnackbar(R.string.no_permission_camera);
                    return;
                }

                Intent intent10 = new Intent(this, PosjiaPhotoExampleActivity.class);
                intent10.putExtra("number", 104);
                startActivityForResult(intent10, 104);
                break;
            case R.id.image_company_facade:

                if (PermissionUtils.checkPermission(OpenPosjiaFirstActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE", 2) == false) {
                    showPermissionSnackbar(R.string.no_permission_storag);
                    return;
                }

                if (PermissionUtils.checkPermission(OpenPosjiaFirstActivity.this, "android.permission.CAMERA", 1) == false) {
                    showPermissionSnackbar(R.string.no_permission_camera);
                    return;
                }

                Intent intent11 = new Intent(this, PosjiaPhotoExampleActivity.class);
                intent11.putExtra("number", 105);
                startActivityForResult(intent11, 105);
                break;

            case R.id.edit_idcardValidity:
                //弹出日期选择 选择身份证过期时间
                DatePickerUtils.showWheelDatePicker(OpenPosjiaFirstActivity.this, editIdcardValidity);
                break;

            case R.id.edit_bank:
                // The chosen bank comes back in onActivityResult under the "banklist" extra.
                ActivityLauncher.startForResult(this,
                        null,
                        ChooseBankActivity.class,
                        OpenMposSecondActivity.REQUEST_CODE_CHOOSE_BANK);
                break;
            case R.id.edit_zhibank:
                // A branch can be looked up only for a chosen bank: both the bank text and its id
                // must be present, because the branch screen receives them as "bankName" and
                // "bankId".
                if(TextUtils.isEmpty(editBank.getText().toString().trim()) || TextUtils.isEmpty(selectedBankId)){
                    ToastUtils.show(this, "请选择开户银行");
                    return;
                }
                Intent branchIntent = new Intent(this, BankBranchActivity.class);
                branchIntent.putExtra("bankName", editBank.getText().toString().trim());
                branchIntent.putExtra("bankId", selectedBankId);
                startActivity(branchIntent);
                break;
            case R.id.togglebut_addCompany:
                // Switching mode only swaps the visible sections and the flags. Photos already
                // taken stay in both maps, and submit validates only the maps of the mode that is
                // active at that moment.
                if (togglebutAddCompany.isChecked()) {// 选中了
                    linearCompany.setVisibility(View.VISIBLE);
                    relativeLicense.setVisibility(View.VISIBLE);
                    linearPersonal.setVisibility(View.GONE);
                    isCompany = true;
                    accountType = "company";
                } else {
                    linearCompany.setVisibility(View.GONE);
                    relativeLicense.setVisibility(View.GONE);
                    linearPersonal.setVisibility(View.VISIBLE);
                    isCompany = false;
                    accountType = "person";
                }
                break;

            case R.id.btn_nextStep:
                submitMerchantInfo();
                break;
        }
    }

    /**
     * 用户点击添加分享弹出的窗（分享弹出的自定义窗）
     */
    private void showShareDialog() {

        // Opens a full-screen popup; tapping its root view dismisses it, while the three option
        // rows handle their own taps.
        View view = LayoutInflater.from(this).inflate(R.layout.ppw_mershare, null);
        final PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // On older platform versions a PopupWindow dismisses on outside touches only when a
        // background drawable is set.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        view.setOnClickListener(new View.OnClickListener() {// 点击别的地方popupWindow关闭
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        LinearLayout ll_weichat = (LinearLayout) view.findViewById(R.id.ll_weichat);
        LinearLayout ll_qq = (LinearLayout) view.findViewById(R.id.ll_qq);
        LinearLayout ll_copylink = (LinearLayout) view.findViewById(R.id.ll_copylink);
        // The shared link carries custId and a digest computed by ActivityLauncher.digest from
        // custId and the stored app key. Both are taken once when the popup opens, so for a new
        // merchant custId is still "0".
        final String digest = ActivityLauncher.digest(custId.getBytes(),
                SharedPrefs.getPref(this, SharedPrefs.appKeyKey, "123").toString().getBytes());

        // The WeChat and QQ rows share the same link and leave the popup open; only copying the
        // link closes it.
        ll_weichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String DEMO_TEXT = "https://promo.example/webpage/funcs/merchant/urlSignMerchant?custid=" + custId +
                        "&digest=" + digest;
                ShareSdk.showShare("", OpenPosjiaFirstActivity.this, Wechat.NAME, false, DEMO_TEXT);
            }
        });
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String DEMO_TEXT = "https://promo.example/webpage/funcs/merchant/urlSignMerchant?custid=" + custId +
                        "&digest=" + digest;
                ShareSdk.showShare("", OpenPosjiaFirstActivity.this, QQ.NAME, false, DEMO_TEXT);
            }
        });
        ll_copylink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) OpenPosjiaFirstActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText("https://promo.example/webpage/funcs/merchant/urlSignMerchant?custid=" + custId +
                        "&digest=" + digest);
                ToastUtils.show(OpenPosjiaFirstActivity.this, "已复制");
                popupWindow.dismiss();
            }
        });


    }


    /**
     * 动态权限请求处理
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // These request codes match those passed to checkPermission in onClick: 1 for camera, 2
        // for storage.
        switch (requestCode) {
            case 1:
                PermissionUtils.handlePermissionResult(this, "android.permission.CAMERA", requestCode, permissions, grantResults);
                break;
            case 2:
                PermissionUtils.handlePermissionResult(this, "android.permission.WRITE_EXTERNAL_STORAGE", requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Shown when a permission check fails. Its action opens this app's system settings page, where
     * the permission can be granted by hand.
     */
    private void showPermissionSnackbar(int resId) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), resId, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ///开启系统权限设置界面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == OpenMposSecondActivity.REQUEST_CODE_CHOOSE_BANK){
            selectedBank = (BankList) data.getSerializableExtra("banklist");
            // Choosing a new bank clears the branch text and the branch number, so a branch from
            // the previous bank cannot be submitted with it.
            editBank.setText(selectedBank.getBankName());
            selectedBankId = selectedBank.getBankId() + "";
            editZhibank.setText("");
            selectedBankNo = "";
        }
        //返回2时记下图片编号，在onResume中重新开启图片选择器
        if (resultCode == 2) {
            // Opening the picker is deferred to onResume, so it starts only once this activity is
            // resumed again. The slot number becomes the picker's request code.
            needReopenPicker = true;
            // This is -1 if the "number" extra is missing.
            pendingPicNumber = data.getIntExtra("number", -1);
            Log.d("123", "picNumber = " + pendingPicNumber);
        } else if (resultCode == RESULT_OK) {
            // RESULT_OK comes from the photo picker. Only the first path in SELECTED_PHOTOS is
            // used, which matches setPhotoCount(1).
            if (data != null) {
                List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                File file = new File(photos.get(0));
                // A missing file stops here, before any view or map is touched.
                if(!file.exists()){
                    Toast.makeText(OpenPosjiaFirstActivity.this , "请重新拍摄该照片",Toast.LENGTH_SHORT).show();
                    return;
                }

                // 204 comes from the license button and is folded into 104, so it lands on company
                // index 3, the same slot as image_company_license.
                if (requestCode == 204) {
                    requestCode = 104;
                }
                // The array is chosen by the current mode, not by the range of the request code,
                // so the code must belong to the active mode. Example: request 103 in company mode
                // gives index 2, which is imageCompanyZhengbank, so the file is stored under that
                // view's id and cached as "settleFrontPath".
                if (isCompany) {
                    new ImageLoader2(OpenPosjiaFirstActivity.this).loadFileImage(photos.get(0), companyImageViews[requestCode - 101]);
                    File photoFile = new File(PhotoUtils.cacheScaledImageNamed(photos.get(0), companyPhotoPaths.get(companyImageViews[requestCode - 101].getId()),
                            OpenPosjiaFirstActivity.this));
                    companyPhotoFiles.put(companyImageViews[requestCode - 101].getId(), photoFile);
                    Logger.d(companyImageViews[(requestCode - 101)] + "========" + (requestCode - 101));
                } else {
                    // Personal example: request 4 gives index 3, which is imagePersonalHandcard,
                    // so the file is cached under "handCardPath".
                    new ImageLoader2(OpenPosjiaFirstActivity.this).loadFileImage(photos.get(0), personalImageViews[requestCode - 1]);
                    File photoFile = new File(PhotoUtils.cacheScaledImageNamed(photos.get(0), personalPhotoPaths.get(personalImageViews[requestCode - 1].getId()),
                            OpenPosjiaFirstActivity.this));
                    personalPhotoFiles.put(personalImageViews[requestCode - 1].getId(), photoFile);
                }
            } else {
                Toast.makeText(OpenPosjiaFirstActivity.this , "请重新拍摄该照片",Toast.LENGTH_SHORT).show();
            }
        }

        // These are document-camera results. The capture is compressed, decoded and saved again,
        // and the copies shown and stored come from that re-saved file, not the raw capture. The
        // image fills both the personal and company slot for the same document, so it counts in
        // either mode, and it is then sent for recognition.
        if(resultCode == 201){
            // personal  代表ID正面
            takenFile = new File(data.getStringExtra("file"));
            String imgPath = ImageCompressUtils.compressImage(takenFile,2073600L);
            Bitmap bm = ImageCompressUtils.loadBitmap(imgPath);
            imgPath = PhotoUtils.saveBitmapNamed(bm, false, "");

            new ImageLoader2(OpenPosjiaFirstActivity.this).loadFileImage(imgPath, imagePersonalZhengIdcard);
            File photoFile = new File(PhotoUtils.cacheScaledImageNamed(imgPath, personalPhotoPaths.get(imagePersonalZhengIdcard.getId()), OpenPosjiaFirstActivity.this));
            personalPhotoFiles.put(imagePersonalZhengIdcard.getId(), photoFile);// 把照片文件放进去

            new ImageLoader2(OpenPosjiaFirstActivity.this).loadFileImage(imgPath, imageCompanyZhengIdcard);
            File photoFileCompany = new File(PhotoUtils.cacheScaledImageNamed(imgPath, companyPhotoPaths.get(imageCompanyZhengIdcard.getId()), OpenPosjiaFirstActivity.this));
            companyPhotoFiles.put(imageCompanyZhengIdcard.getId(), photoFileCompany);// 把照片文件放进去

            // The personal copy is uploaded. Recognition then fills editName and editIdcard in
            // callback case 3.
            uploadScanPhoto(201, personalPhotoFiles.get(imagePersonalZhengIdcard.getId()));
        }else if(resultCode == 202){
            // personal  代表ID反面
            takenFile = new File(data.getStringExtra("file"));
            String imgPath = ImageCompressUtils.compressImage(takenFile,2073600L);
            Bitmap bm = ImageCompressUtils.loadBitmap(imgPath);
            imgPath = PhotoUtils.saveBitmapNamed(bm, false, "");

            new ImageLoader2(OpenPosjiaFirstActivity.this).loadFileImage(imgPath, imagePersonalFanIdcard);
            File photoFile = new File(PhotoUtils.cacheScaledImageNamed(imgPath, personalPhotoPaths.get(imagePersonalFanIdcard.getId()), OpenPosjiaFirstActivity.this));
            personalPhotoFiles.put(imagePersonalFanIdcard.getId(), photoFile);// 把照片文件放进去

            new ImageLoader2(OpenPosjiaFirstActivity.this).loadFileImage(imgPath, imageCompanyFanIdcard);
            File photoFileCompany = new File(PhotoUtils.cacheScaledImageNamed(imgPath, companyPhotoPaths.get(imageCompanyFanIdcard.getId()), OpenPosjiaFirstActivity.this));
            companyPhotoFiles.put(imageCompanyFanIdcard.getId(), photoFileCompany);// 把照片文件放进去

            // Recognition of this side fills the expiry date field in callback case 3.
            uploadScanPhoto(202, personalPhotoFiles.get(imagePersonalFanIdcard.getId()));
        }else if(resultCode == 203){
            // 结算卡正面
            takenFile = new File(data.getStringExtra("file"));
            String imgPath = ImageCompressUtils.compressImage(takenFile,2073600L);
            Bitmap bm = ImageCompressUtils.loadBitmap(imgPath);
            imgPath = PhotoUtils.saveBitmapNamed(bm, false, "");

            new ImageLoader2(OpenPosjiaFirstActivity.this).loadFileImage(imgPath, imagePersonalZhengBank);
            File photoFile = new File(PhotoUtils.cacheScaledImageNamed(imgPath, personalPhotoPaths.get(imagePersonalZhengBank.getId()), OpenPosjiaFirstActivity.this));
            personalPhotoFiles.put(imagePersonalZhengBank.getId(), photoFile);// 把照片文件放进去

            new ImageLoader2(OpenPosjiaFirstActivity.this).loadFileImage(imgPath, imageCompanyZhengbank);
            File photoFileCompany = new File(PhotoUtils.cacheScaledImageNamed(imgPath, companyPhotoPaths.get(imageCompanyZhengbank.getId()), OpenPosjiaFirstActivity.this));
            companyPhotoFiles.put(imageCompanyZhengbank.getId(), photoFileCompany);// 把照片文件放进去

            // Recognition of the card fills the settlement account number in callback case 3.
            uploadScanPhoto(203, personalPhotoFiles.get(imagePersonalZhengBank.getId()));
        }

    }

    /**
     * 打开图片选择器
     *
     * @param requestCode
     */
    public void openPhotoPicker(int requestCode) {
        // The picker allows a single selection. Its request code is the slot number, so
        // onActivityResult routes the result like the example-screen codes.
        PhotoPicker.PhotoPickerBuilder builder = PhotoPicker.builder();
        builder.setPhotoCount(1);
        builder.start(this, requestCode);
    }

    /**
     * Only the branch number and branch name are taken; the bank id and name chosen earlier are
     * left unchanged.
     */
    private void onBankSearchReceived(Intent intent) {
        bankSearchInfo = (BankSearchInfoListBean) intent
                .getSerializableExtra("BankSearchInfoListBean");
        Log.i("info", "1111111111 = " + bankSearchInfo.getBankNo());
        selectedBankNo = bankSearchInfo.getBankNo();
        editZhibank.setText(bankSearchInfo.getSubBank());
    }

    /**
     * 上传扫描图片并识别信息
     *
     * @param filePath 图片路径
     */
    private void uploadScanPhoto(int requestCode, File filePath) {
        // Sends one document image to the recognition endpoint under the field name for its side.
        // scanType records which side was sent last, and callback case 3 reads that field rather
        // than the reply to decide what to fill. Any other code sends the request with no file.
        Request<String> request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/tpis/lakalaAuth/scanPhotoInfo", RequestMethod.POST);
        switch (requestCode){
            case 201: {
                request.add("cardfrontpath", new FileBinary(filePath));
                scanType = 201;
            }
            break;
            case 202: {
                request.add("cardbackpath", new FileBinary(filePath));
                scanType = 202;
            }
            break;
            case 203: {
                request.add("settlefrontpath", new FileBinary(filePath));
                scanType = 203;
            }
            break;

        }

        // what = 3 routes the reply to the recognition branch of callback.
        request(3, request, callback, false, true);
    }

    private void queryMerchantInfo() {
        Request<String> request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/crma/merchant/getMerchantInfo", RequestMethod.POST);
        request.setConnectTimeout(30 * 1000);
        request.add("custid", custId);
        // what = 2 routes the reply to the branch that rebuilds merchantInfo and fills the form.
        request(2, request, callback, true, true);
    }

    /**
     * 校验并上传商户信息
     *
     */
    private void submitMerchantInfo() {
        String accountname = editName.getText().toString().trim();
        // The ID number is sent and signed without spaces; callback case 1 strips them again when
        // passing the number on.
        String idcard = editIdcard.getText().toString().trim().replace(" ", "");
        String accountno = editAccountno.getText().toString().trim();
        String bank = editBank.getText().toString().trim();
        String subbank = editZhibank.getText().toString().trim();
        String email = editEmail.getText().toString().trim();
        String licensenumber = editLicense.getText().toString().trim();
        String phone = editPhone.getText().toString().trim();
        String idcardexpire = editIdcardValidity.getText().toString().trim();

        // Checks stop at the first failure and show one toast, in this order: name, bank, ID,
        // account, branch, mobile, email. The license number is required only in company mode,
        // further below.
        if (TextUtils.isEmpty(accountname)) {
            ToastUtils.show(OpenPosjiaFirstActivity.this, "申请人姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(bank)) {
            ToastUtils.show(OpenPosjiaFirstActivity.this, "开户银行不能为空");
            return;
        }
        if (TextUtils.isEmpty(idcard)) {
            ToastUtils.show(OpenPosjiaFirstActivity.this, "身份证号不能为空");
            return;
        }
        if (TextUtils.isEmpty(accountno)) {
            ToastUtils.show(OpenPosjiaFirstActivity.this, "结算账号不能为空");
            return;
        }
        if (TextUtils.isEmpty(subbank)) {
            ToastUtils.show(OpenPosjiaFirstActivity.this, "开户支行不能为空");
            return;
        }
        if (!ValidateUtils.isMobileNumber(phone)) {
            ToastUtils.show(OpenPosjiaFirstActivity.this, "请填写正确的手机号码");
            return;
        }
        if (!ValidateUtils.isEmail(email)) {
            ToastUtils.show(OpenPosjiaFirstActivity.this, "请填写正确的邮箱");
            return;
        }
        //对图片的一些判断
        if (TextUtils.isEmpty(merchantInfo.getAccountName())) {
            // With no saved merchant, every slot of the current mode must be filled. Example:
            // company mode with four of five photos gives a size of 4 against 5 and stops here.
            if (isCompany) {
                if (TextUtils.isEmpty(licensenumber)) {
                    ToastUtils.show(OpenPosjiaFirstActivity.this, "营业执照号不能为空");
                    return;
                }
                if (companyPhotoFiles.size() != companyPhotoPaths.size()) {
                    ToastUtils.show(OpenPosjiaFirstActivity.this, "请完成图片拍照");
                    return;
                }


            } else {
                if (personalPhotoFiles.size() != personalPhotoPaths.size()) {
                    ToastUtils.show(OpenPosjiaFirstActivity.this, "请完成图片拍照");
                    return;
                }
            }
        } else {
            //savedAccountType : 原来存储的账号类型，与当前accountType不同时需要重新拍照
            if (!savedAccountType.equals(accountType)) {
                // When editing with the same account type, photo checks are skipped, because
                // server images are only shown in the views and never enter the photo maps.
                // Switching type requires a full new set for the new mode.
                if (isCompany) {

                    if (TextUtils.isEmpty(licensenumber)) {
                        ToastUtils.show(OpenPosjiaFirstActivity.this, "营业执照号不能为空");
                        return;
                    }


                    if (companyPhotoFiles.size() != companyPhotoPaths.size()) {
                        ToastUtils.show(OpenPosjiaFirstActivity.this, "请完成图片拍照");
                        return;
                    }
                } else {
                    if (personalPhotoFiles.size() != personalPhotoPaths.size()) {
                        ToastUtils.show(OpenPosjiaFirstActivity.this, "请完成图片拍照");
                        return;
                    }
                }
            }

        }
        Logger.d(custId);
        Request<String> request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/crma/merchant/regMerchantInfo", RequestMethod.POST);
        request.setConnectTimeout(30 * 1000);
        // agentid comes from shared preferences, while step and mactype are fixed values for this
        // form.
        request.add("agentid", "" + SharedPrefs.getPref(this, SharedPrefs.agentIdKey, ""));
        request.add("step", "1");
        request.add("mactype", "9");
        request.add("custid", custId);
        request.add("accountname", accountname);
        request.add("idcard", idcard);
        // selectedBankId and selectedBankNo come from the bank chooser, the branch broadcast or
        // the loaded merchant.
        request.add("bankid", selectedBankId);
        request.add("bank", bank);
        request.add("bankno", selectedBankNo);
        request.add("subbank", subbank);
        request.add("accountno", accountno);
        request.add("email", email);
        request.add("mobile", phone);
        request.add("idcardexpire", idcardexpire);
        // Only the current mode's map is uploaded, each file under its field name from the
        // matching paths map. Files are added in HashMap iteration order, which is not fixed.
        if (isCompany) {
            request.add("licensenumber", licensenumber);
            Set<Integer> keySet = companyPhotoFiles.keySet();
            Iterator<Integer> it = keySet.iterator();
            while (it.hasNext()) {
                Integer next = it.next();
                File file = companyPhotoFiles.get(next);
                request.add(companyPhotoPaths.get(next), new FileBinary(file));
            }
        } else {
            Set<Integer> keySet = personalPhotoFiles.keySet();
            Iterator<Integer> it = keySet.iterator();
            while (it.hasNext()) {
                Integer next = it.next();
                File file = personalPhotoFiles.get(next);
                request.add(personalPhotoPaths.get(next), new FileBinary(file));
            }
        }

        // 按字段顺序拼接后签名
        request.add("sign",
                ActivityLauncher.sign(accountname + idcard + selectedBankId + bank + selectedBankNo + subbank +
                        accountno + email
                        + (isCompany ? licensenumber : "") + idcardexpire));
        // The sign added above is built from text fields joined without separators, with
        // licensenumber left out in personal mode; mobile, custid and the photos are not part of
        // it. Example: name A, ID 1, bankid 7, bank B, bankno 9, branch C, account 2, email e,
        // personal mode and expiry x sign the string A17B9C2ex. what = 1 routes the reply to the
        // submit branch.
        request(1, request, callback, true, true);
    }

    /**
     * One callback serves all three requests and dispatches on what: 1 for submit, 2 for the
     * merchant query, 3 for recognition. A malformed body only logs a stack trace.
     */
    private HttpCallback<String> callback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        // When checkState returns false the reply is dropped. Otherwise rtState 0
                        // means success and any other value shows rtMsrg.
                        if (!ActivityLauncher.checkState(rtState, OpenPosjiaFirstActivity.this))
                            return;
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        String rtData = jsonObject.optString("rtData");

                        if (rtState == 0) {
                            JSONObject jsonObjectData = new JSONObject(rtData);
                            // The custId from the reply replaces the local one, so later submits
                            // and share links carry the new id.
                            custId = jsonObjectData.optString("custId");
                            Intent intent2 = new Intent(OpenPosjiaFirstActivity.this, OpenPosjiaSecondActivity.class);
                            String accountname = editName.getText().toString().trim();
                            String idcard = editIdcard.getText().toString().trim().replace(" ","");
                            String accountno = editAccountno.getText().toString().trim().replace(" ","");
                            intent2.putExtra("accountName", accountname);
                            intent2.putExtra("idCard", idcard);
                            intent2.putExtra("accountno", accountno);
                            intent2.putExtra("isCompanny", isCompany);
                            // New applications pass the fresh custId. Edits instead pass the whole
                            // loaded merchantInfo, bundled under "merchant".
                            if (requestType.equals("1")) {
                                intent2.putExtra("type", "1");
                                intent2.putExtra("custId", custId);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("merchantInfo", merchantInfo);
                                intent2.putExtra("type", "2");
                                intent2.putExtra("merchant", bundle);
                            }
                            startActivity(intent2);
                        } else {
                            ToastUtils.show(OpenPosjiaFirstActivity.this, rtMsrg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        if (!ActivityLauncher.checkState(rtState, OpenPosjiaFirstActivity.this))
                            return;
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        String rtData = jsonObject.optString("rtData");
                        if (rtState == 0) {
                            JSONObject jsonObjectData = new JSONObject(rtData);
                            // A fresh MerchantInfo replaces the old one. Keys missing from rtData
                            // become empty strings through optString, or 0 for custId through
                            // optInt.
                            merchantInfo = new MerchantInfo();
                            merchantInfo.setCustId(jsonObjectData.optInt("custId"));
                            merchantInfo.setAccountNo(jsonObjectData.optString("accountNo"));
                            merchantInfo.setShortName(jsonObjectData.optString("shortName"));
                            merchantInfo.setCustName(jsonObjectData.optString("custName"));
                            merchantInfo.setTelephone(jsonObjectData.optString("telephone"));
                            merchantInfo.setEmail(jsonObjectData.optString("email"));
                            merchantInfo.setMccNo(jsonObjectData.optString("mccNo"));
                            merchantInfo.setMacSerial(jsonObjectData.optString("macSerial"));
                            merchantInfo.setIdCard(jsonObjectData.optString("idCard"));
                            merchantInfo.setBank(jsonObjectData.optString("bank"));
                            merchantInfo.setSubBank(jsonObjectData.optString("subBank"));
                            merchantInfo.setAccountName(jsonObjectData.optString("accountName"));
                            merchantInfo.setLicenseNumber(jsonObjectData.optString("licenseNumber"));
                            merchantInfo.setMacAddress(jsonObjectData.optString("macAddress"));
                            merchantInfo.setBankNo(jsonObjectData.optString("bankNo"));
                            merchantInfo.setBankId(jsonObjectData.optString("bankId"));
                            merchantInfo.setMacSerial(jsonObjectData.optString("macSerial"));
                            merchantInfo.setLicensePath(jsonObjectData.optString("licensePath"));
                            merchantInfo.setCorpCardBackPath(jsonObjectData.optString("corpCardBackPath"));
                            merchantInfo.setCorpCardFrontPath(jsonObjectData.optString("corpCardFrontPath"));
                            merchantInfo.setSettleFrontPath(jsonObjectData.optString("settleFrontPath"));
                            merchantInfo.setCardBackPath(jsonObjectData.optString("cardBackPath"));
                            merchantInfo.setHandCardPath(jsonObjectData.optString("handCardPath"));
                            merchantInfo.setCardFrontPath(jsonObjectData.optString("cardFrontPath"));
                            merchantInfo.setStorePhotoPath(jsonObjectData.optString("storePhotoPath"));
                            merchantInfo.setCreditMinAmt(jsonObjectData.optString("creditMinAmt"));
                            merchantInfo.setCreditRate(jsonObjectData.optString("creditRate"));
                            merchantInfo.setDebitMaxAmt(jsonObjectData.optString("debitMaxAmt"));
                            merchantInfo.setDebitRate(jsonObjectData.optString("debitRate"));
                            merchantInfo.setMainBusiness(jsonObjectData.optString("mainBusiness"));
                            merchantInfo.setProvName(jsonObjectData.optString("provName"));
                            merchantInfo.setCityName(jsonObjectData.optString("cityName"));
                            merchantInfo.setDistrictName(jsonObjectData.optString("districtName"));
                            merchantInfo.setCateid(jsonObjectData.optString("cateId"));
                            merchantInfo.setProvId(jsonObjectData.optString("provId"));
                            merchantInfo.setCityId(jsonObjectData.optString("cityId"));
                            merchantInfo.setDistrictId(jsonObjectData.optString("districtId"));
                            merchantInfo.setSettleBackPath(jsonObjectData.optString("settleBackPath"));
                            merchantInfo.setCustomPhotoPath(jsonObjectData.optString("customPhotoPath"));
                            merchantInfo.setAuditId(jsonObjectData.optString("auditId"));
                            merchantInfo.setDrawWay(jsonObjectData.optString("drawWay"));
                            merchantInfo.setIsSecond(jsonObjectData.optString("isSecond"));
                            merchantInfo.setCardStorePath(jsonObjectData.optString("cardStorePath"));
                            merchantInfo.setIdCardExpire(jsonObjectData.optString("idCardExpire"));
                            // custId is re-derived from the reply, so later submits and share
                            // links use the server's id.
                            custId = merchantInfo.getCustId() + "";

                            editName.setText(merchantInfo.getAccountName());
                            editIdcard.setText(merchantInfo.getIdCard());
                            editAccountno.setText(merchantInfo.getAccountNo());
                            editBank.setText(merchantInfo.getBank());
                            // The bank id and branch number are restored along with the text, so a
                            // resubmit without picking again still sends them.
                            selectedBankId = merchantInfo.getBankId() + "";
                            selectedBankNo = merchantInfo.getBankNo();
                            editZhibank.setText(merchantInfo.getSubBank());
                            editEmail.setText(merchantInfo.getEmail());
                            editPhone.setText(merchantInfo.getTelephone());
                            editIdcardValidity.setText(merchantInfo.getIdCardExpire());

                            // A non-empty license number selects company mode. setChecked does not
                            // run the toggle's click listener, so the visibility and flags are set
                            // here as well.
                            if (!TextUtils.isEmpty(merchantInfo.getLicenseNumber())) {
                                //是企业法人
                                togglebutAddCompany.setChecked(true);
                                linearCompany.setVisibility(View.VISIBLE);
                                relativeLicense.setVisibility(View.VISIBLE);
                                linearPersonal.setVisibility(View.GONE);
                                isCompany = true;
                                // savedAccountType and accountType start equal, so submit skips
                                // the photo checks until the user flips the toggle.
                                savedAccountType = "company";
                                accountType = "company";
                                editLicense.setText(merchantInfo.getLicenseNumber());
                                Logger.d(merchantInfo.getCardFrontPath());

                                // Server images are only displayed; they are not added to
                                // companyPhotoFiles.
                                new ImageLoader2(OpenPosjiaFirstActivity.this).loadImage(merchantInfo.getCorpCardFrontPath(), imageCompanyZhengIdcard);
                                new ImageLoader2(OpenPosjiaFirstActivity.this).loadImage(merchantInfo.getCorpCardBackPath(), imageCompanyFanIdcard);
                                new ImageLoader2(OpenPosjiaFirstActivity.this).loadImage(merchantInfo.getSettleFrontPath(), imageCompanyZhengbank);
                                new ImageLoader2(OpenPosjiaFirstActivity.this).loadImage(merchantInfo.getLicensePath(), imageCompanyLicense);
                                new ImageLoader2(OpenPosjiaFirstActivity.this).loadImage(merchantInfo.getStorePhotoPath(), imageCompanyFacade);

                            } else {
                                //非企业法人
                                togglebutAddCompany.setChecked(false);
                                linearCompany.setVisibility(View.GONE);
                                relativeLicense.setVisibility(View.GONE);
                                linearPersonal.setVisibility(View.VISIBLE);
                                isCompany = false;
                                savedAccountType = "person";
                                accountType = "person";
                                // As in company mode, the personal images are only displayed and
                                // are not added to personalPhotoFiles.
                                new ImageLoader2(OpenPosjiaFirstActivity.this).loadImage(merchantInfo.getCardFrontPath(), imagePersonalZhengIdcard);
                                new ImageLoader2(OpenPosjiaFirstActivity.this).loadImage(merchantInfo.getCardBackPath(), imagePersonalFanIdcard);
                                new ImageLoader2(OpenPosjiaFirstActivity.this).loadImage(merchantInfo.getSettleFrontPath(), imagePersonalZhengBank);
                                new ImageLoader2(OpenPosjiaFirstActivity.this).loadImage(merchantInfo.getHandCardPath(), imagePersonalHandcard);

                            }
                        } else {
                            ToastUtils.show(OpenPosjiaFirstActivity.this, rtMsrg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 3:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        // In the recognition branch, -1 triggers autoLogin directly instead of
                        // going through checkState.
                        if (rtState == -1) {
                            autoLogin(OpenPosjiaFirstActivity.this);
                        } else if (rtState == 0) {
                            // 根据scanType填写识别结果
                            String rtData = jsonObject.optString("rtData");
                            JSONObject jsonObjectData = new JSONObject(rtData);
                            // The reply is interpreted by the last scanType set, so it is matched
                            // to the side uploaded most recently.
                            switch (scanType) {
                                case 201:
                                    String idCard = jsonObjectData.optString("idCard");
                                    // Each result is a JSON string nested inside rtData. An empty
                                    // one becomes an empty object, so the lookups below return
                                    // empty strings and the manual-entry toast is shown.
                                    JSONObject jOidCard = TextUtils.isEmpty(idCard) ? new JSONObject() : new JSONObject(idCard);
                                    String number = jOidCard.optString("number");
                                    String name = jOidCard.optString("name");
                                    if (!TextUtils.isEmpty(name)) {
                                        editName.setText(name);
                                        editIdcard.setText(number);
                                    } else {
                                        ToastUtils.show(OpenPosjiaFirstActivity.this, "请手动输入信息！");
                                    }
                                    break;
                                case 202:
                                    String idCardExpire = jsonObjectData.optString("idCardExpire");
                                    JSONObject jOidCardExpire = TextUtils.isEmpty(idCardExpire) ? new JSONObject() : new JSONObject(idCardExpire);
                                    String date = jOidCardExpire.optString("date");//2008.08.08-2028.08.08
                                    if (!TextUtils.isEmpty(date)) {
                                        // The marker string checked here is written as 2099-12-31,
                                        // whether it is the whole value or only the part after the
                                        // last "-".
                                        if (date.equals("长期")) {
                                            editIdcardValidity.setText("2099-12-31");
                                        } else {
                                            // Example: "2008.08.08-2028.08.08" splits on "-" into
                                            // two parts, and the last part, "2028.08.08", becomes
                                            // "2028-08-08". A date without "-" is used whole after
                                            // the dots are replaced.
                                            String[] timeSplit = date.split("-");
                                            String time2 = timeSplit[timeSplit.length - 1].replace(".", "-");
                                            if (time2.equals("长期")) {
                                                editIdcardValidity.setText("2099-12-31");
                                            } else {
                                                editIdcardValidity.setText(time2);
                                            }
                                        }
                                    } else {
                                        ToastUtils.show(OpenPosjiaFirstActivity.this, "请手动输入信息！");
                                    }

                                    break;
                                case 203:
                                    // The card number is taken from the nested "number" key; an
                                    // empty result leaves the field unchanged and shows the
                                    // manual-entry toast.
                                    String accountNo = jsonObjectData.optString("accountNo");
                                    JSONObject jOaccountNo = TextUtils.isEmpty(accountNo) ? new JSONObject() : new JSONObject(accountNo);
                                    String number1 = jOaccountNo.optString("number");
                                    if (!TextUtils.isEmpty(number1)) {
                                        editAccountno.setText(number1);
                                    } else {
                                        ToastUtils.show(OpenPosjiaFirstActivity.this, "请手动输入信息！");
                                    }
                                    break;
                            }
                        } else {
                            ToastUtils.show(OpenPosjiaFirstActivity.this, rtMsrg);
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

        }
    };
}
