/*
 * Runs the second step of opening a merchant account. It collects the applicant's name, ID number
 * and its expiry, the settlement account, bank and sub-branch, an email and, for a company, a
 * licence number, together with a set of photos, then posts them all as step 2 and opens
 * OpenMposThirdActivity on success. Opened with type "1" it starts blank for a new customer; any
 * other type fills the form and image views from a MerchantInfo passed in the intent. Photos come
 * back through onActivityResult. Picker results are indexed by request code into personalFiles or
 * companyFiles. Camera shots with result codes 201 to 203 are also posted to a scan endpoint, and
 * httpCallback fills text fields from the reply. isCompany, flipped by the toggle, decides which
 * photo map and key table submitInfo uploads.
 */
package com.veltavex.agentmanage.openmpos;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import app.common.util.ActivityLauncher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.customcamera.Camera2Activity;
import com.veltavex.extend.entity.BankList;
import com.veltavex.extend.entity.BankSearchInfoListBean;
import com.veltavex.extend.entity.MerchantInfo;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenMposSecondActivity extends BaseActivity{

    /**
     * Passed as the request code when the bank chooser opens. onActivityResult compares it against
     * the result code, so a child that finishes with result 1 is read as a bank choice carrying a
     * banklist extra.
     */
    public static int REQUEST_CODE_CHOOSE_BANK = 1;
    @BindView(R.id.image_title_back)
    ImageButton imageTitleBack;
    @BindView(R.id.text_title_center)
    TextView textTitleCenter;
    @BindView(R.id.btn_nextStep)
    Button btnNextStep;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_idcard)
    ContentWithSpaceEditText editIdcard;
    @BindView(R.id.edit_accountno)
    EditText editAccountno;
    @BindView(R.id.edit_bank)
    EditText editBank;
    @BindView(R.id.edit_zhibank)
    EditText editZhibank;
    @BindView(R.id.edit_email)
    EditText editEmail;
    @BindView(R.id.togglebut_addCompany)
    ToggleButton togglebutAddCompany;
    @BindView(R.id.edit_license)
    EditText editLicense;

    @BindView(R.id.linear_company_zhengIdcard)
    LinearLayout linearCompanyZhengIdcard;
    @BindView(R.id.linear_company_fanIdcard)
    LinearLayout linearCompanyFanIdcard;
    @BindView(R.id.linear_company_zhengbank)
    LinearLayout linearCompanyZhengbank;
    @BindView(R.id.linear_company_license)
    LinearLayout linearCompanyLicense;
    @BindView(R.id.linear_company_facade)
    LinearLayout linearCompanyFacade;

    @BindView(R.id.linear_personal_zhengIdcard)
    LinearLayout linearPersonalZhengIdcard;
    @BindView(R.id.linear_personal_fanIdcard)
    LinearLayout linearPersonalFanIdcard;
    @BindView(R.id.linear_personal_zhengBank)
    LinearLayout linearPersonalZhengBank;
    @BindView(R.id.linear_personal_IdcardBank)
    LinearLayout linearPersonalIdcardBank;

    @BindView(R.id.relative_license)
    RelativeLayout relativeLicense;
    @BindView(R.id.linear_company)
    LinearLayout linearCompany;
    @BindView(R.id.linear_personal)
    LinearLayout linearPersonal;

    @BindView(R.id.image_personal_zhengIdcard)
    ImageView imagePersonalZhengIdcard;
    @BindView(R.id.image_personal_fanIdcard)
    ImageView imagePersonalFanIdcard;
    @BindView(R.id.image_personal_zhengBank)
    ImageView imagePersonalZhengBank;
    @BindView(R.id.image_personal_IdcardBank)
    ImageView imagePersonalIdcardBank;

    @BindView(R.id.image_company_zhengIdcard)
    ImageView imageCompanyZhengIdcard;
    @BindView(R.id.image_company_fanIdcard)
    ImageView imageCompanyFanIdcard;
    @BindView(R.id.image_company_zhengbank)
    ImageView imageCompanyZhengbank;
    @BindView(R.id.image_company_license)
    ImageView imageCompanyLicense;
    @BindView(R.id.image_company_facade)
    ImageView imageCompanyFacade;
    @BindView(R.id.image_company_coopAgreements1)
    ImageView imageCompanyCoopAgreements1;
    @BindView(R.id.image_company_coopAgreements2)
    ImageView imageCompanyCoopAgreements2;
    @BindView(R.id.image_company_coopAgreements3)
    ImageView imageCompanyCoopAgreements3;
    @BindView(R.id.image_company_coopAgreements4)
    ImageView imageCompanyCoopAgreements4;
    @BindView(R.id.edit_idcardValidity)
    EditText editIdcardValidity;

    private boolean pendingPhotoPicker = false;  //设置是否启动拍照
    /**
     * Holds the number extra from a result-code-2 return and is reused as the picker's request
     * code. It must be 1 to 4, 101 to 109 or 204 for onActivityResult to find a matching image
     * view.
     */
    private int pictureNumber;
    /**
     * Mirrors the toggle. true sends picked photos to companyFiles and makes submitInfo upload
     * under companyPathKeys; false uses the personal pair.
     */
    private boolean isCompany = false;
    private BankList selectedBank;
    /**
     * Keyed by image view ID, each entry holding the cached file to upload. A new photo for the
     * same view replaces the old entry, so size() counts distinct slots filled.
     */
    private Map<Integer, File> personalFiles;
    private Map<Integer, File> companyFiles;
    /**
     * Indexed by request code minus 1 for personal slots and minus 101 for company slots, so the
     * array order must match the codes onClick sends. For example, code 105 gives index 4, which
     * is imageCompanyFacade.
     */
    private ImageView[] personalImageViews;
    private ImageView[] companyImageViews;
    /**
     * Map each image view ID to the form field name its file is uploaded under. A table's size is
     * also the number of photos submitInfo requires for that account type: four personal, nine
     * company.
     */
    private Map<Integer, String> personalPathKeys;
    private Map<Integer, String> companyPathKeys;
    private String bankId;
    /**
     * Cleared whenever a new bank is chosen and set only from a branch broadcast, so it always
     * belongs to the branch picked for the current bank.
     */
    private String bankNo;
    private MposPerInfoReceiver bankSearchReceiver;
    private BankSearchInfoListBean bankSearchInfo;
    private String custId;
    private String applyType;  // 1.新增 2.编辑
    /**
     * In edit mode, any value other than "0" locks the company toggle.
     */
    private String auditId;
    /**
     * Starts as a fresh record so that submitInfo can call getAccountName() on a new application;
     * edit mode replaces it with the record from the intent.
     */
    private MerchantInfo merchantInfo = new MerchantInfo();
    /**
     * Set only in edit mode. submitInfo compares it with currentAccountType to decide whether a
     * switch of account type needs a full new set of photos.
     */
    private String initialAccountType;
    private String currentAccountType;
    private File currentFile;
    /**
     * Records which scan (201, 202 or 203) was sent last, because the shared callback only
     * receives what = 2. A scan sent later overwrites it.
     */
    private int pendingRequestCode;  // 取得请求OCR识别的图片类型


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_openmpossecond);
        // bind needs the layout from setContentView, and initData reads bound views, so these
        // three calls must stay in this order.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onResume(){
        super.onResume();
        // onActivityResult runs before the activity resumes, so the flag it sets is consumed here
        // once and cleared before the picker opens.
        if ( pendingPhotoPicker ) {
            pendingPhotoPicker = false;
            openPhotoPicker(pictureNumber);  // 在界面获取焦点之后再启动拍照
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration made in initData, which every onCreate reaches.
        unregisterReceiver(bankSearchReceiver);
        super.onDestroy();
    }

    /**
     * Reads the launch intent, fills the form in edit mode, and registers the sub-branch receiver.
     * It then builds the image arrays and upload-key tables that onActivityResult and submitInfo
     * index into. The type extra must be present, and in edit mode the merchant bundle as well,
     * because both are used directly.
     */
    private void initData() {
        personalFiles = new HashMap<>();
        companyFiles = new HashMap<>();
        applyType = getIntent().getStringExtra("type");
        auditId = getIntent().getStringExtra("auditId");
        // Type "1" is a new application that only needs the custId extra; any other value takes
        // the edit path and reads the merchant bundle.
        if(applyType.equals("1")){  //新增
            custId = getIntent().getStringExtra("custId");
        }else {  //编辑
            // Edit mode expects the MerchantInfo inside a bundle extra named merchant, under the
            // key merchantInfo. The submit callback builds this same shape for the next screen.
            Bundle bundle = getIntent().getBundleExtra("merchant");
            merchantInfo = (MerchantInfo) bundle.getSerializable("merchantInfo");
            // Appending "" turns the numeric ID into the String that the custid form field takes;
            // bankId is converted the same way below.
            custId = merchantInfo.getCustId() + "";
            editIdcardValidity.setText(merchantInfo.getIdCardExpire());
            editName.setText(merchantInfo.getAccountName());
            editIdcard.setText(merchantInfo.getIdCard());
            editAccountno.setText(merchantInfo.getAccountNo());
            editBank.setText(merchantInfo.getBank());
            bankId = merchantInfo.getBankId() + "";
            bankNo = merchantInfo.getBankNo();
            editZhibank.setText(merchantInfo.getSubBank());
            editEmail.setText(merchantInfo.getEmail());
            // An empty licence number marks a personal account. Any other value is treated as a
            // company, which shows the licence row and the company photos.
            if(TextUtils.isEmpty(merchantInfo.getLicenseNumber())){  //个人
                togglebutAddCompany.setChecked(false);
                linearCompany.setVisibility(View.GONE);
                relativeLicense.setVisibility(View.GONE);
                linearPersonal.setVisibility(View.VISIBLE);
                isCompany = false;
                initialAccountType = "person";
                currentAccountType = "person";
                // Existing photos are only displayed here, and personalFiles stays empty. That is
                // why editing without switching type skips the photo-count check in submitInfo.
                new ImageLoader2(this).loadImage(merchantInfo.getCardFrontPath(), imagePersonalZhengIdcard);
                new ImageLoader2(this).loadImage(merchantInfo.getCardBackPath(), imagePersonalFanIdcard);
                new ImageLoader2(this).loadImage(merchantInfo.getSettleFrontPath(), imagePersonalZhengBank);
                new ImageLoader2(this).loadImage(merchantInfo.getHandCardPath(), imagePersonalIdcardBank);
            }else {  //企业
                togglebutAddCompany.setChecked(true);
                linearCompany.setVisibility(View.VISIBLE);
                relativeLicense.setVisibility(View.VISIBLE);
                linearPersonal.setVisibility(View.GONE);
                isCompany = true;
                initialAccountType = "company";
                currentAccountType = "company";
                editLicense.setText(merchantInfo.getLicenseNumber());
                Logger.d(merchantInfo.getCardFrontPath());
                new ImageLoader2(this).loadImage(merchantInfo.getCorpCardFrontPath(), imageCompanyZhengIdcard);
                new ImageLoader2(this).loadImage(merchantInfo.getCorpCardBackPath(), imageCompanyFanIdcard);
                new ImageLoader2(this).loadImage(merchantInfo.getSettleFrontPath(), imageCompanyZhengbank);
                new ImageLoader2(this).loadImage(merchantInfo.getLicensePath(), imageCompanyLicense);
                new ImageLoader2(this).loadImage(merchantInfo.getStorePhotoPath(), imageCompanyFacade);

                // Up to three ;-separated paths fill coopAgreements1 to 3, and the switch ignores
                // any fourth or later entry. For example, "a;b" fills only the first two views.
                // The fourth view shows settleBackPath instead.
                String[] cardstore = merchantInfo.getCardStorePath().split(";");
                for (int i = 0; i < cardstore.length; i++) {
                    switch (i) {
                        case 0:
                            new ImageLoader2(this).loadImage(cardstore[0], imageCompanyCoopAgreements1);
                            break;
                        case 1:
                            new ImageLoader2(this).loadImage(cardstore[1], imageCompanyCoopAgreements2);
                            break;
                        case 2:
                            new ImageLoader2(this).loadImage(cardstore[2], imageCompanyCoopAgreements3);
                            break;
                    }
                }

                new ImageLoader2(this).loadImage(merchantInfo.getSettleBackPath(), imageCompanyCoopAgreements4);
            }
            // Once there is an audit ID other than "0", the account type can no longer be
            // switched.
            if(!auditId.equals("0")){
                togglebutAddCompany.setEnabled(false);
            }
        }
        textTitleCenter.setText("申请资料填写");

        // Listens for the action below and hands each intent to handleBankSearchResult. On API 33
        // and up it is registered as not exported, so only broadcasts from within this app reach
        // it.
        bankSearchReceiver = new MposPerInfoReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("MposMertInfoActivityBroadCast");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(bankSearchReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(bankSearchReceiver, filter);
        }

        // Order matters: index i pairs with request code i + 1 for personal slots and i + 101 for
        // company slots.
        personalImageViews = new ImageView[]{imagePersonalZhengIdcard, imagePersonalFanIdcard, imagePersonalZhengBank, imagePersonalIdcardBank};
        companyImageViews = new ImageView[]{
                imageCompanyZhengIdcard, imageCompanyFanIdcard, imageCompanyZhengbank, imageCompanyLicense,
                imageCompanyFacade, imageCompanyCoopAgreements1, imageCompanyCoopAgreements2, imageCompanyCoopAgreements3,
                imageCompanyCoopAgreements4
        };
        personalPathKeys = new HashMap<>();
        companyPathKeys = new HashMap<>();

        // Keyed by view ID. Each value is both the upload field name and the name passed to
        // cacheScaledImageNamed. settleFrontPath appears in both tables, so the bank-card shot
        // goes up under the same name whichever account type is chosen.
        personalPathKeys.put(imagePersonalZhengIdcard.getId(), "cardFrontPath");
        personalPathKeys.put(imagePersonalFanIdcard.getId(), "cardBackPath");
        personalPathKeys.put(imagePersonalZhengBank.getId(), "settleFrontPath");
        personalPathKeys.put(imagePersonalIdcardBank.getId(), "handCardPath");

        companyPathKeys.put(imageCompanyZhengIdcard.getId(), "corpCardFrontPath");
        companyPathKeys.put(imageCompanyFanIdcard.getId(), "corpCardBackPath");
        companyPathKeys.put(imageCompanyZhengbank.getId(), "settleFrontPath");
        companyPathKeys.put(imageCompanyLicense.getId(), "licensePath");
        companyPathKeys.put(imageCompanyFacade.getId(), "storePhotoPath");
        companyPathKeys.put(imageCompanyCoopAgreements1.getId(), "cardStorePath1");
        companyPathKeys.put(imageCompanyCoopAgreements2.getId(), "cardStorePath2");
        companyPathKeys.put(imageCompanyCoopAgreements3.getId(), "cardStorePath3");
        companyPathKeys.put(imageCompanyCoopAgreements4.getId(), "settleBackPath");
    }

    /**
     * One dispatcher for every tap the binder wires. Each photo row starts PhotoExampleActivity
     * with its own code: 1–4 for personal, 101–109 for company, and 204 for the licence shortcut.
     * The ID, validity and account-number camera icons open Camera2Activity instead, so the shot
     * can also be scanned.
     */
    @OnClick({R.id.btn_nextStep, R.id.image_title_back, R.id.edit_bank, R.id.edit_zhibank, R.id.togglebut_addCompany,
            R.id.linear_company_zhengIdcard, R.id.linear_company_fanIdcard, R.id.linear_company_zhengbank, R.id.linear_company_license, R.id.linear_company_facade,
            R.id.linear_personal_zhengIdcard, R.id.linear_personal_fanIdcard, R.id.linear_personal_zhengBank, R.id.linear_personal_IdcardBank,
            R.id.image_idcard, R.id.image_idcardValidity, R.id.image_accountNo, R.id.image_license, R.id.edit_idcardValidity,
            R.id.image_company_coopAgreements1, R.id.image_company_coopAgreements2, R.id.image_company_coopAgreements3,
            R.id.image_company_coopAgreements4,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_nextStep:
                submitInfo();
                break;
            case R.id.image_title_back:
                this.finish();
                break;
            case R.id.edit_bank:
                ActivityLauncher.startForResult(OpenMposSecondActivity.this, null, ChooseBankActivity.class, REQUEST_CODE_CHOOSE_BANK);
                break;
            case R.id.edit_zhibank:
                // Branches are looked up per bank, so both the bank text and bankId must be set
                // first; otherwise only a toast appears.
                if (TextUtils.isEmpty(editBank.getText().toString().trim()) || TextUtils.isEmpty(bankId)) {
                    ToastUtils.show(this, "请选择开户银行");
                    break;
                }
                Intent intent1 = new Intent(this, BankBranchActivity.class);
                intent1.putExtra("bankName", editBank.getText().toString().trim());
                intent1.putExtra("bankId", bankId);
                // Started without a result. This screen takes the branch details only from
                // MposPerInfoReceiver.
                startActivity(intent1);
                break;
            case R.id.togglebut_addCompany:
                // Both photo maps are left untouched on a switch, so switching back restores the
                // earlier count of filled slots.
                if (togglebutAddCompany.isChecked()) {
                    linearCompany.setVisibility(View.VISIBLE);
                    relativeLicense.setVisibility(View.VISIBLE);
                    linearPersonal.setVisibility(View.GONE);
                    isCompany = true;
                    currentAccountType = "company";
                } else {
                    linearCompany.setVisibility(View.GONE);
                    relativeLicense.setVisibility(View.GONE);
                    linearPersonal.setVisibility(View.VISIBLE);
                    isCompany = false;
                    currentAccountType = "person";
                }
                break;
            case R.id.linear_company_zhengIdcard:
                // 如果用户没有拍照权限则请求
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                        Intent intent2 = new Intent(this, PhotoExampleActivity.class);
                        // The number extra and the request code are the same value, and the flow
                        // later uses it to index companyImageViews: here 101 gives index 0.
                        intent2.putExtra("number", 101);
                        startActivityForResult(intent2, 101);
                    } else {
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }
                break;
            case R.id.linear_company_fanIdcard:
                // 如果用户没有拍照权限则请求
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                        Intent intent2 = new Intent(this, PhotoExampleActivity.class);
                        intent2.putExtra("number", 102);
                        startActivityForResult(intent2, 102);
                    } else {
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }
                break;
            case R.id.linear_company_zhengbank:
                // 如果用户没有拍照权限则请求
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                        Intent intent2 = new Intent(this, PhotoExampleActivity.class);
                        intent2.putExtra("number", 103);
                        startActivityForResult(intent2, 103);
                    } else {
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }
                break;
            case R.id.linear_company_license:
                // 如果用户没有拍照权限则请求
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                        Intent intent2 = new Intent(this, PhotoExampleActivity.class);
                        intent2.putExtra("number", 104);
                        startActivityForResult(intent2, 104);
                    } else {
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }
                break;
            case R.id.linear_company_facade:
                // 如果用户没有拍照权限则请求
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                        Intent intent2 = new Intent(this, PhotoExampleActivity.class);
                        intent2.putExtra("number", 105);
                        startActivityForResult(intent2, 105);
                    } else {
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }
                break;
            case R.id.image_company_coopAgreements1:
                // 如果用户没有拍照权限则请求
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                        Intent intent2 = new Intent(this, PhotoExampleActivity.class);
                        // 106 maps to index 5 of companyImageViews, which is
                        // imageCompanyCoopAgreements1; codes 107 to 109 follow in order.
                        intent2.putExtra("number", 106);
                        startActivityForResult(intent2, 106);
                    } else {
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }
                break;
            case R.id.image_company_coopAgreements2:
                // 如果用户没有拍照权限则请求
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                        Intent intent2 = new Intent(this, PhotoExampleActivity.class);
                        intent2.putExtra("number", 107);
                        startActivityForResult(intent2, 107);
                    } else {
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }
                break;
            case R.id.image_company_coopAgreements3:
                // 如果用户没有拍照权限则请求
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                        Intent intent2 = new Intent(this, PhotoExampleActivity.class);
                        intent2.putExtra("number", 108);
                        startActivityForResult(intent2, 108);
                    } else {
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }
                break;
            case R.id.image_company_coopAgreements4:
                // 如果用户没有拍照权限则请求
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                        Intent intent2 = new Intent(this, PhotoExampleActivity.class);
                        intent2.putExtra("number", 109);
                        startActivityForResult(intent2, 109);
                    } else {
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }
                break;
            case R.id.linear_personal_zhengIdcard:
                // 如果用户没有拍照权限则请求
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                        Intent intent2 = new Intent(this, PhotoExampleActivity.class);
                        // Personal codes start at 1, so code − 1 indexes personalImageViews: 1
                        // gives imagePersonalZhengIdcard.
                        intent2.putExtra("number", 1);
                        startActivityForResult(intent2, 1);
                    } else {
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }
                break;
            case R.id.linear_personal_fanIdcard:
                // 如果用户没有拍照权限则请求
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                        Intent intent2 = new Intent(this, PhotoExampleActivity.class);
                        intent2.putExtra("number", 2);
                        startActivityForResult(intent2, 2);
                    } else {
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }
                break;
            case R.id.linear_personal_zhengBank:
                // 如果用户没有拍照权限则请求
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                        Intent intent2 = new Intent(this, PhotoExampleActivity.class);
                        intent2.putExtra("number", 3);
                        startActivityForResult(intent2, 3);
                    } else {
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }
                break;
            case R.id.linear_personal_IdcardBank:
                // 如果用户没有拍照权限则请求
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                        Intent intent2 = new Intent(this, PhotoExampleActivity.class);
                        intent2.putExtra("number", 4);
                        startActivityForResult(intent2, 4);
                    } else {
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }
                break;
            case R.id.image_idcardValidity:
                // Below API 21 these camera cases stop with a toast and return without opening
                // anything.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    ToastUtils.show(this, "该系统过低，不支持该系统拍照");
                    return;
                }
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                        Intent intent = new Intent(this, Camera2Activity.class);
                        // onActivityResult handles this shot under result code 202, the same value
                        // passed here as the resultCode extra. Keep the extra and the request code
                        // in step with that branch.
                        intent.putExtra("file", PhotoUtils.generateCacheFilePath());
                        intent.putExtra("hideBounds", false);
                        intent.putExtra("resultCode", 202);
                        intent.putExtra("maxPicturePixels", 8294400);
                        startActivityForResult(intent, 202);
                    } else {
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }
                break;
            case R.id.image_idcard:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    ToastUtils.show(this, "该系统过低，不支持该系统拍照");
                    return;
                }
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                        Intent intent = new Intent(this, Camera2Activity.class);
                        intent.putExtra("file", PhotoUtils.generateCacheFilePath());
                        intent.putExtra("hideBounds", false);
                        intent.putExtra("resultCode", 201);
                        intent.putExtra("maxPicturePixels", 8294400);
                        startActivityForResult(intent, 201);
                    } else {
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }
                break;
            case R.id.image_accountNo:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    ToastUtils.show(this, "该系统过低，不支持该系统拍照");
                    return;
                }
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                        // For the account card, the camera opens only when the reminder's button
                        // is pressed. Dismissing the dialog any other way opens nothing.
                        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("温馨提示");
                        builder.setMessage("为保证商户的资金能及时到账，拍摄完成后请核对商户的卡信息是否识别有误（ 请务必绑定商户在银行办理的第一张卡（一类卡）作为商户结算账户）");
                        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(OpenMposSecondActivity.this, Camera2Activity.class);
                                intent.putExtra("file", PhotoUtils.generateCacheFilePath());
                                intent.putExtra("hideBounds", false);
                                intent.putExtra("resultCode", 203);
                                intent.putExtra("maxPicturePixels", 8294400);
                                startActivityForResult(intent, 203);
                            }
                        });
                        AlertDialog reminder = builder.create();
                        reminder.show();
                    } else {
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }
                break;
            case R.id.image_license:
                // 如果用户没有拍照权限则请求
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                        Intent intent2 = new Intent(this, PhotoExampleActivity.class);
                        // The licence shortcut uses 204, which onActivityResult rewrites to 104,
                        // so it fills the same imageCompanyLicense slot as the licence row does.
                        intent2.putExtra("number", 204);
                        startActivityForResult(intent2, 204);
                    } else {
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }
                break;
            case R.id.edit_idcardValidity:
                // The date picker is given editIdcardValidity as the field it works on.
                DatePickerUtils.showWheelDatePicker(OpenMposSecondActivity.this, editIdcardValidity);
                break;
        }
    }

    /**
     * Sends one photo under the form name that matches its kind and records that kind in
     * pendingRequestCode. The what = 2 branch of httpCallback uses it to decide which fields to
     * fill. A requestCode other than 201–203 sends the request with no file attached.
     */
    private void uploadPhotoForScan(int requestCode, File cacheImageFile) {
        Request<String> stringRequest = NoHttp.createStringRequest("https://mpos-api.example/crmapi_v30/core/funcs/tpis/lakalaAuth/scanPhotoInfo", RequestMethod.POST);
        switch (requestCode) {
            case 201:
                stringRequest.add("cardfrontpath", new FileBinary(cacheImageFile));
                pendingRequestCode = 201;
                break;
            case 202:
                stringRequest.add("cardbackpath", new FileBinary(cacheImageFile));
                pendingRequestCode = 202;
                break;
            case 203:
                stringRequest.add("settlefrontpath", new FileBinary(cacheImageFile));
                pendingRequestCode = 203;
                break;
        }
        request(2, stringRequest, httpCallback, false, true);
    }

    /**
     * Validates the form, then builds one multipart POST with the text fields, the photo files of
     * the current account type, and a sign value computed over the text fields. The reply arrives
     * in httpCallback with what = 1. Checks run in a fixed order and stop at the first failure
     * with a toast.
     */
    private void submitInfo() {
        String accountname = editName.getText().toString().trim();
        // Spaces are stripped, so an entry shown as "110 101 1990" is sent and signed as
        // "1101011990".
        String idcard = editIdcard.getText().toString().trim().replace(" ", "");
        String accountno = editAccountno.getText().toString().trim();
        String bank = editBank.getText().toString().trim();
        String subbank = editZhibank.getText().toString().trim();
        String email = editEmail.getText().toString().trim();
        String licensenumber = editLicense.getText().toString().trim();
        String idcardexpire = editIdcardValidity.getText().toString().trim();

        if (TextUtils.isEmpty(accountname)) {
            ToastUtils.show(this, "申请人姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(bank)) {
            ToastUtils.show(this, "开户银行不能为空");
            return;
        }
        if (TextUtils.isEmpty(idcard)) {
            ToastUtils.show(this, "身份证号不能为空");
            return;
        }
        if (TextUtils.isEmpty(accountno)) {
            ToastUtils.show(this, "结算账号不能为空");
            return;
        }
        if (TextUtils.isEmpty(subbank)) {
            ToastUtils.show(this, "开户支行不能为空");
            return;
        }
        // Email is the only field checked by format; whether an empty email passes is up to
        // isEmail.
        if (!ValidateUtils.isEmail(email)) {
            ToastUtils.show(this, "请填写正确的邮箱");
            return;
        }
        // A merchant with no account name is treated as a new application. Every slot of the
        // chosen type must hold a photo, for example all nine company slots, and a company also
        // needs a licence number.
        if(TextUtils.isEmpty(merchantInfo.getAccountName())){ // 新增
            if (isCompany) {
                if (TextUtils.isEmpty(licensenumber)) {
                    ToastUtils.show(this, "营业执照号不能为空");
                    return;
                }
                // The sizes match only when every key has a file, because the map and the key
                // table are keyed by the same view IDs.
                if (companyFiles.size() != companyPathKeys.size()) {
                    ToastUtils.show(this, "请完成图片拍照");
                    return;
                }
            } else {
                if (personalFiles.size() != personalPathKeys.size()) {
                    ToastUtils.show(this, "请完成图片拍照");
                    return;
                }
            }
        }else{ //编辑
            // When editing, photos are demanded only if the account type was switched, since the
            // stored photos belong to the other type.
            if(!initialAccountType.equals(currentAccountType)){  //个人和企业切换
                if (isCompany) {
                    if (TextUtils.isEmpty(licensenumber)) {
                        ToastUtils.show(this, "营业执照号不能为空");
                        return;
                    }
                    if (companyFiles.size() != companyPathKeys.size()) {
                        ToastUtils.show(this, "请完成图片拍照");
                        return;
                    }
                } else {
                    if (personalFiles.size() != personalPathKeys.size()) {
                        ToastUtils.show(this, "请完成图片拍照");
                        return;
                    }
                }
            }
        }

        Request<String> stringRequest = NoHttp.createStringRequest("https://mpos-api.example/crmapi_v30/core/funcs/crma/merchant/regMerchantInfo", RequestMethod.POST);
        stringRequest.setConnectTimeout(30000);
        // Appending "" turns the stored preference into a String for the form field.
        stringRequest.add("agentid", SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "") + "");
        stringRequest.add("step", "2");
        stringRequest.add("mactype", "8");
        stringRequest.add("custid", custId);
        stringRequest.add("accountname", accountname);
        stringRequest.add("idcard", idcard);
        stringRequest.add("bankid", bankId);
        stringRequest.add("bank", bank);
        stringRequest.add("bankno", bankNo);
        stringRequest.add("subbank", subbank);
        stringRequest.add("accountno", accountno);
        stringRequest.add("email", email);
        stringRequest.add("licensenumber", licensenumber);
        stringRequest.add("idcardexpire", idcardexpire);
        // Only the current type's map is uploaded, each file under its field name from the key
        // table. In edit mode this may be no files at all, or only the slots that were retaken.
        if (isCompany) {
            Set<Integer> questions = companyFiles.keySet();
            for (int question : questions) {
                stringRequest.add(companyPathKeys.get(question), new FileBinary(companyFiles.get(question)));
            }
        } else {
            Set<Integer> questions = personalFiles.keySet();
            for (int question : questions) {
                stringRequest.add(personalPathKeys.get(question), new FileBinary(personalFiles.get(question)));
            }
        }
        // The signed string is the plain concatenation of ten text fields in this order, with no
        // separators. Adding, removing or reordering a field changes the resulting value.
        stringRequest.add("sign", ActivityLauncher.sign(accountname + idcard + bankId + bank + bankNo + subbank + accountno + email + licensenumber + idcardexpire));
        // what = 1 routes the reply to the submit branch of httpCallback.
        request(1,stringRequest,httpCallback,true,true);

    }

    /**
     * Shared by both requests: what = 1 is the submit and what = 2 is a scan. Replies are JSON
     * with rtState, rtMsrg and rtData, where rtData is itself a JSON string that is parsed a
     * second time. A parse error is only printed, and the screen stays as it is.
     */
    private HttpCallback<String> httpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> success) {
            String data = success.get();
            Logger.json(data);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        String rtData = jsonObject.optString("rtData");
                        if (rtState == 0) {
                            JSONObject obj = new JSONObject(rtData);
                            Intent intent2 = new Intent(OpenMposSecondActivity.this, OpenMposThirdActivity.class);
                            // The values are read from the fields again at reply time. The account
                            // number has its spaces removed before it goes to the next screen.
                            String accountname = editName.getText().toString().trim();
                            String idcard = editIdcard.getText().toString().trim().replace(" ", "");
                            String accountno = editAccountno.getText().toString().trim().replace(" ", "");
                            intent2.putExtra("accountName", accountname);
                            intent2.putExtra("idCard", idcard);
                            intent2.putExtra("accountno", accountno);
                            // The key is spelled isCompanny, and the receiving screen must read
                            // exactly this key.
                            intent2.putExtra("isCompanny", isCompany);
                            if(applyType.equals("1")){  //新增
                                intent2.putExtra("type", "1");
                                intent2.putExtra("custId", custId);
                            }else{  //编辑
                                // Edit mode forwards the whole MerchantInfo in the same
                                // merchant/merchantInfo bundle shape that initData reads.
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("merchantInfo", merchantInfo);
                                intent2.putExtra("type", "2");
                                intent2.putExtra("merchant", bundle);
                            }
                            startActivity(intent2);
                        } else {
                            // Any other rtState shows the server's rtMsrg and stays on this
                            // screen.
                            ToastUtils.show(OpenMposSecondActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        // An rtState of -1 calls autoLogin from BaseActivity instead of filling
                        // any field.
                        if (rtState == -1){
                            autoLogin(OpenMposSecondActivity.this);
                        }else if (rtState == 0) {
                            String rtData = jsonObject.optString("rtData");
                            JSONObject obj = new JSONObject(rtData);
                            switch (pendingRequestCode) {
                                case 201:
                                    String idCard = obj.optString("idCard");
                                    // Each recognised section arrives as a nested JSON string. An
                                    // empty one becomes an empty object, so the optString calls
                                    // below return empty text instead of throwing.
                                    JSONObject JOidCard = TextUtils.isEmpty(idCard) ? new JSONObject() : new JSONObject(idCard);
                                    String number = JOidCard.optString("number");
                                    String name = JOidCard.optString("name");
                                    // A missing name counts as a failed read and leaves both
                                    // fields untouched, even if a number was found.
                                    if(TextUtils.isEmpty(name)){
                                        ToastUtils.show(OpenMposSecondActivity.this,"请手动输入信息！");
                                    }else{
                                        editName.setText(name);
                                        editIdcard.setText(number);
                                    }
                                    break;
                                case 202:
                                    String idCardExpire = obj.optString("idCardExpire");
                                    JSONObject JOidCardExpire = TextUtils.isEmpty(idCardExpire) ? new JSONObject() : new JSONObject(idCardExpire);
                                    String date = JOidCardExpire.optString("date");
                                    if (!TextUtils.isEmpty(date)) {
                                        if(date.equals("长期")){
                                            editIdcardValidity.setText("2099-12-31");  //对于扫出日期为长期的都返回一个2099-12-31
                                        }else{
                                            // Keeps only the part after the last hyphen and turns
                                            // dots into hyphens: "2015.06.01-2035.06.01" becomes
                                            // "2035-06-01". If that last part is the same 长期 text,
                                            // it maps to 2099-12-31 as above.
                                            String[] validityParts = date.split("-");
                                            String iccard = validityParts[validityParts.length - 1].replace(".", "-");
                                            if(iccard.equals("长期")){
                                                editIdcardValidity.setText("2099-12-31");
                                            }else{
                                                editIdcardValidity.setText(iccard);
                                            }
                                        }
                                    }else{
                                        ToastUtils.show(OpenMposSecondActivity.this,"请手动输入信息！");
                                    }
                                    break;
                                case 203:
                                    String accountNo = obj.optString("accountNo");
                                    JSONObject JOaccountNo = TextUtils.isEmpty(accountNo) ? new JSONObject() : new JSONObject(accountNo);
                                    String number2 = JOaccountNo.optString("number");
                                    // The field is set before the emptiness check, so an empty
                                    // reading also clears whatever was typed there.
                                    editAccountno.setText(number2);
                                    if(TextUtils.isEmpty(number2)){
                                        ToastUtils.show(OpenMposSecondActivity.this,"请手动输入信息！");
                                    }else {
                                        editAccountno.setText(number2);
                                    }
                                    break;
                            }
                        } else {
                            ToastUtils.show(OpenMposSecondActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * Called from the receiver. It takes the bank number and sub-branch name from the
     * BankSearchInfoListBean extra and expects that extra to be present. bankId and the bank name
     * are left unchanged.
     */
    private void handleBankSearchResult(Intent data) {
        bankSearchInfo = (BankSearchInfoListBean) data.getSerializableExtra("BankSearchInfoListBean");
        Log.i("info", "1111111111 = " + bankSearchInfo.getBankNo());
        bankNo = bankSearchInfo.getBankNo();
        editZhibank.setText(bankSearchInfo.getSubBank());
    }

    /**
     * A non-static inner class so it can call handleBankSearchResult on this activity. It acts on
     * every intent that carries the registered action.
     */
    public class MposPerInfoReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            handleBankSearchResult(intent);
        }
    }

    /**
     * Codes 1 and 2 match the camera and storage checks in onClick; a result for any other code
     * only goes to super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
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
     * The action opens this app's system details page, where the user can grant a missing
     * permission by hand.
     */
    private void showPermissionSnackbar(int msgResource) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), msgResource, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }

    /**
     * Branches on the result code first and uses the request code only for picker results. Result
     * 1 carries a bank choice, and 2 schedules the photo picker for onResume. RESULT_OK delivers a
     * picked photo for slot requestCode. 201–203 deliver a camera shot, which fills one personal
     * and one company slot and is then sent for scanning.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == REQUEST_CODE_CHOOSE_BANK) {
            selectedBank = (BankList) data.getSerializableExtra("banklist");
            editBank.setText(selectedBank.getBankName());
            bankId = selectedBank.getBankId() + "";
            // A new bank invalidates the previously picked branch, so both its name and bankNo are
            // cleared.
            editZhibank.setText("");
            bankNo = "";
        }
        if (resultCode == 2) {
            pendingPhotoPicker = true; // 返回后在onResume()中打开图片选择
            // The extra carries the slot's request code, which onResume passes on to the picker.
            pictureNumber = data.getIntExtra("number", -1);
            Log.d("123", "picNumber = " + pictureNumber);
        } else if (resultCode == RESULT_OK) { // 获取选择的图片
            if (data != null) {
                List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                // Only the first selected path is used. If that file no longer exists, the user is
                // asked for a retake and no slot is filled.
                if (!new File(photos.get(0)).exists()) {  //如果获取的图片不存在
                    Toast.makeText(this, "请重新拍摄该照片", Toast.LENGTH_SHORT).show();
                } else {
                    // After this rewrite, 104 − 101 = 3 selects imageCompanyLicense and its
                    // licensePath key.
                    if (requestCode == 204) {  //营业执照按钮对应营业执照图片
                        requestCode = 104;
                    }
                    // The slot index is the request code minus its base: for example, 103 − 101 =
                    // 2 picks imageCompanyZhengbank and the settleFrontPath key. The stored file
                    // is the one cacheScaledImageNamed returns for that photo under that key.
                    if (isCompany) {
                        new ImageLoader2(this).loadFileImage(photos.get(0), companyImageViews[requestCode - 101]);
                        companyFiles.put(
                                companyImageViews[requestCode - 101].getId(),
                                new File(PhotoUtils.cacheScaledImageNamed(photos.get(0),
                                        companyPathKeys.get(companyImageViews[requestCode - 101].getId()),
                                        OpenMposSecondActivity.this)));

                    } else {
                        new ImageLoader2(this).loadFileImage(photos.get(0), personalImageViews[requestCode - 1]);
                        personalFiles.put(
                                personalImageViews[requestCode - 1].getId(),
                                new File(PhotoUtils.cacheScaledImageNamed(photos.get(0),
                                        personalPathKeys.get(personalImageViews[requestCode - 1].getId()),
                                        OpenMposSecondActivity.this)));
                    }
                }
            } else {
                Toast.makeText(this, "请重新拍摄该照片", Toast.LENGTH_SHORT).show();
            }

        }
        // The shot is compressed, saved, then shown and stored in both the personal and the
        // company slot of its kind, so it counts toward either account type.
        if (resultCode == 201) {  //正面识别图片的回调
            String filePath = data.getStringExtra("file");
            currentFile = new File(filePath);
            Bitmap normalBitmap = ImageCompressUtils.compress(currentFile, 2073600L);
            Bitmap compressBitmap = ImageCompressUtils.compressBitmap(normalBitmap);
            String path = PhotoUtils.saveBitmapNamed(compressBitmap, false, "");
            new ImageLoader2(this).loadFileImage(path, imagePersonalZhengIdcard);
            personalFiles.put(imagePersonalZhengIdcard.getId(),
                    new File(PhotoUtils.cacheScaledImageNamed(path,
                            personalPathKeys.get(imagePersonalZhengIdcard.getId()),
                            OpenMposSecondActivity.this)));

            new ImageLoader2(this).loadFileImage(path, imageCompanyZhengIdcard);
            companyFiles.put(imageCompanyZhengIdcard.getId(),
                    new File(PhotoUtils.cacheScaledImageNamed(path,
                            companyPathKeys.get(imageCompanyZhengIdcard.getId()),
                            OpenMposSecondActivity.this)));
            // The scan always uses the personal copy, whichever account type is active.
            uploadPhotoForScan(201, personalFiles.get(imagePersonalZhengIdcard.getId()));
        } else if (resultCode == 202) {  //反面识别图片的回调
            String filePath = data.getStringExtra("file");
            currentFile = new File(filePath);
            Bitmap normalBitmap = ImageCompressUtils.compress(currentFile, 2073600L);
            Bitmap compressBitmap = ImageCompressUtils.compressBitmap(normalBitmap);
            String path = PhotoUtils.saveBitmapNamed(compressBitmap, false, "");
            new ImageLoader2(this).loadFileImage(path, imagePersonalFanIdcard);
            personalFiles.put(imagePersonalFanIdcard.getId(),
                    new File(PhotoUtils.cacheScaledImageNamed(path,
                            personalPathKeys.get(imagePersonalFanIdcard.getId()),
                            OpenMposSecondActivity.this)));

            new ImageLoader2(this).loadFileImage(path, imageCompanyFanIdcard);
            companyFiles.put(imageCompanyFanIdcard.getId(),
                    new File(PhotoUtils.cacheScaledImageNamed(path,
                            companyPathKeys.get(imageCompanyFanIdcard.getId()),
                            OpenMposSecondActivity.this)));
            uploadPhotoForScan(202, personalFiles.get(imagePersonalFanIdcard.getId()));
        } else if (resultCode == 203) {  //银行卡识别图片的回调
            String filePath = data.getStringExtra("file");
            currentFile = new File(filePath);
            Bitmap normalBitmap = ImageCompressUtils.compress(currentFile, 2073600L);
            Bitmap compressBitmap = ImageCompressUtils.compressBitmap(normalBitmap);
            String path = PhotoUtils.saveBitmapNamed(compressBitmap, false, "");
            new ImageLoader2(this).loadFileImage(path, imagePersonalZhengBank);
            personalFiles.put(imagePersonalZhengBank.getId(),
                    new File(PhotoUtils.cacheScaledImageNamed(path,
                            personalPathKeys.get(imagePersonalZhengBank.getId()),
                            OpenMposSecondActivity.this)));

            new ImageLoader2(this).loadFileImage(path, imageCompanyZhengbank);
            companyFiles.put(imageCompanyZhengbank.getId(),
                    new File(PhotoUtils.cacheScaledImageNamed(path,
                            companyPathKeys.get(imageCompanyZhengbank.getId()),
                            OpenMposSecondActivity.this)));
            uploadPhotoForScan(203, personalFiles.get(imagePersonalZhengBank.getId()));
        }

    }

    /**
     * Limits the picker to one photo and uses number as the request code. onActivityResult's
     * RESULT_OK branch reads the SELECTED_PHOTOS list and uses this code to choose the slot.
     */
    public void openPhotoPicker(int number) {
        me.iwf.photopicker.PhotoPicker.PhotoPickerBuilder builder = me.iwf.photopicker.PhotoPicker.builder();
        builder.setPhotoCount(1);
        builder.start(this, number);
    }
}
