/*
 * Drives the second step of a merchant sign-up form: it collects the applicant's identity, bank
 * account and contact details plus a set of document photos, for an individual or, when the toggle
 * is on, for a company. initViews reads the launch extras to choose a merchant id, and when one
 * exists queryMerchantInfo fetches the saved record and pre-fills the form. Photos arrive in
 * onActivityResult, either through an example screen and a picker or from the in-app camera;
 * camera shots are also posted for scanning, and the reply fills name, id number, expiry or
 * account number. submitApplication validates and posts everything, and all three requests share
 * responseCallback, which switches on request id 1, 2 or 3.
 */
package com.veltavex.agentmanage.opentrapos;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.view.ViewGroup;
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

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONException;
import org.json.JSONObject;

import photo.util.PhotoUtils;

/**
 * The view fields below are assigned by the ViewBinder in this package and set to null again on
 * unbind, so they stay package-visible.
 */
public class OpenTraposSecondActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    /**
     * Bound as an ImageView; clicking it opens the share popup.
     */
    ImageView textTitleRight;

    EditText editName;
    /**
     * Shows the id number with spaces; submitApplication and the submit reply handler strip them
     * before use.
     */
    ContentWithSpaceEditText editIdcard;
    EditText editAccountno;
    EditText editBank;
    EditText editZhibank;
    EditText editEmail;
    ToggleButton togglebutAddCompany;
    EditText editLicense;
    EditText editPhone;
    RelativeLayout relativeLicense;


    /**
     * Company photo views; each is tied to a request code from 101 to 105 and an upload key in
     * companyPhotoKeys.
     */
    ImageView imageCompanyZhengIdcard;//公司法人身份证正面照
    ImageView imageCompanyFanIdcard;//公司法人身份证反面照
    ImageView imageCompanyZhengbank;//公司结算卡正面照
    LinearLayout linearCompany;//公司布局


    ImageView imagePersonalZhengIdcard;//个人身份证正面照
    ImageView imagePersonalFanIdcard;//个人身份证反面照
    ImageView imagePersonalZhengBank;//个人结算卡正面照
    LinearLayout linearPersonal;//个人布局
    ImageView imageCompanyLicense;//营业执照照


    ImageView imageCompanyFacade;//商铺门脸照
    ImageView imagePersonalHandcard;//个人手持身份证照
    EditText editIdcardValidity;//身份证有效期


    /**
     * Keyed by ImageView id; an entry appears only once a photo for that view has been picked or
     * shot, so comparing its size with personalPhotoKeys tells whether every personal photo is
     * present.
     */
    private Map<Integer, File> personalPhotoFiles;//个人上传图片的集合
    /**
     * Same rule as the personal map, checked against companyPhotoKeys' five entries.
     */
    private Map<Integer, File> companyPhotoFiles;//公司上传图片的集合

    /**
     * Order matters: onActivityResult indexes this array with requestCode - 1, so request 1 is the
     * id front, 2 the back, 3 the settle card and 4 the hand-held photo.
     */
    private ImageView[] personalImageViews;//个人所有区域
    /**
     * Indexed with requestCode - 101, so codes 101 to 105 map to the five company views in their
     * array order.
     */
    private ImageView[] companyImageViews;//公司所有区域
    /**
     * Holds the last bank returned by the bank picker.
     */
    private BankList selectedBank;//选中的银行
    /**
     * Set by the toggle and by the merchant query; it decides which array a picked photo goes into
     * and which photo map is checked and uploaded on submit.
     */
    private boolean isCompany = false;//是不是公司
    /**
     * Set when the example screen returns result code 2; onResume opens the picker once and clears
     * it.
     */
    private boolean needReloadPhoto = false;//用户是否想更换照片

    /**
     * Maps each ImageView id to the form field name used to upload that photo, which is also
     * passed when caching the scaled file.
     */
    private Map<Integer, String> personalPhotoKeys;//个人key
    private Map<Integer, String> companyPhotoKeys;//公司key
    /**
     * The number sent back by the example screen, reused as the picker's request code so the
     * chosen photo lands on the right view.
     */
    private int pictureNumber;
    /**
     * Overwritten in initViews by the type extra; "2" means the screen was opened with an
     * OrderData bundle, and the submit reply also branches on it.
     */
    private String openType = "1";

    /**
     * "0" means no existing merchant; any other value triggers queryMerchantInfo, and a successful
     * submit replaces it with the server's id.
     */
    private String custId = "0";//商户id
    /**
     * Any value other than "0" disables the individual/company toggle.
     */
    private String auditId = "0";//审核id
    /**
     * Read from the launch bundle only when type is "2".
     */
    private OrderData orderData;//上一个页面的数据

    /**
     * Starts with no account name, so submitApplication treats the merchant as new and requires a
     * full photo set until the query replaces this object.
     */
    private MerchantInfo merchantInfo = new MerchantInfo();

    /**
     * Set together with merchantInfo's account name by the query reply, which is the only case in
     * which submitApplication reads it.
     */
    private String initialAccountType;
    /**
     * Changed by the toggle; a mismatch with initialAccountType on submit demands a full photo set
     * for the new type.
     */
    private String currentAccountType;

    /**
     * Registered in initViews and unregistered in onDestroy.
     */
    private MposPerInfoReceiver posInfoReceiver;
    /**
     * Comes from the bank picker or the merchant query; the branch field will not open its screen
     * until it is set.
     */
    private String bankId;
    /**
     * Set by the branch broadcast or the query, and cleared when a different bank is chosen so an
     * old branch number is not sent.
     */
    private String bankNo;
    private BankSearchInfoListBean bankSearchInfo;
    /**
     * Records which camera scan (201, 202 or 203) is in flight, because the reply for request id 3
     * carries no other hint of which field to fill; starting a second scan before the first reply
     * overwrites it.
     */
    private int pendingScanType;

    /**
     * The file the in-app camera wrote, rebuilt from its file extra on each camera result.
     */
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opentrapossecond);
        // Binding must follow setContentView so the views exist, and precede initViews, which
        // reads their ids and fields.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Handled here rather than in onActivityResult, which runs before onResume on return; the
        // flag is cleared first so the picker opens only once.
        if (needReloadPhoto) {
            needReloadPhoto = false;
            openPhotoPicker(pictureNumber);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration made in initViews.
        unregisterReceiver(posInfoReceiver);
        super.onDestroy();
    }

    private  void initViews(){

        // The type extra is dereferenced without a null check, so every caller must pass it.
        openType = getIntent().getStringExtra("type");
        if(openType.equals("2")){
            Bundle bundle= getIntent().getExtras();
            // Without extras, custId and auditId keep "0" and the form starts empty.
            if(bundle!=null){
                orderData=(OrderData) bundle.getSerializable("orderdata");
                custId=orderData.getCustId();
                auditId=orderData.getAuditId();
            }
        } else if (getIntent().getStringExtra("custId") != null) {
            custId = getIntent().getStringExtra("custId");
        }

        // Only a real merchant id fetches saved details; the reply is handled later in
        // responseCallback case 2.
        if (!custId.equals("0")){
            queryMerchantInfo();
        }

        // A non-zero audit id locks the individual/company choice to what the query loads.
        if(!auditId.equals("0")){
            togglebutAddCompany.setEnabled(false);
        }

        // The title is set here because it is shared by both account types.
        textTitleCenter.setText("申请资料填写");

        personalPhotoFiles = new HashMap<>();
        companyPhotoFiles = new HashMap<>();

        //个人图片控件
        personalImageViews = new ImageView[]{imagePersonalZhengIdcard, imagePersonalFanIdcard, imagePersonalZhengBank, imagePersonalHandcard};
        //公司图片控件
        companyImageViews = new ImageView[]{imageCompanyZhengIdcard, imageCompanyFanIdcard, imageCompanyZhengbank, imageCompanyLicense, imageCompanyFacade};

        // Both key maps are filled once here, four personal and five company entries; their sizes
        // are the photo counts submitApplication demands.
        personalPhotoKeys = new HashMap<>();
        companyPhotoKeys = new HashMap<>();

        //个人上传图片时对应的key
        personalPhotoKeys.put(imagePersonalZhengIdcard.getId(), "cardFrontPath");//身份证正面照
        personalPhotoKeys.put(imagePersonalFanIdcard.getId(), "cardBackPath");//身份证反面照
        personalPhotoKeys.put(imagePersonalZhengBank.getId(), "settleFrontPath");//结算卡正面照
        personalPhotoKeys.put(imagePersonalHandcard.getId(), "handCardPath");//手持身份证照
        //公司上传图片时对应的key
        companyPhotoKeys.put(imageCompanyZhengIdcard.getId(), "corpCardFrontPath");//法人身份证正面照
        companyPhotoKeys.put(imageCompanyFanIdcard.getId(), "corpCardBackPath");//法人身份证反面照
        // settleFrontPath appears in both maps, so the settle card uploads under the same field
        // name whichever type is chosen.
        companyPhotoKeys.put(imageCompanyZhengbank.getId(), "settleFrontPath");//结算银行卡照
        companyPhotoKeys.put(imageCompanyLicense.getId(), "licensePath");//营业执照照
        companyPhotoKeys.put(imageCompanyFacade.getId(), "storePhotoPath");//商铺门脸照

        // Receives branch details from the branch search screen under the action added below.
        posInfoReceiver = new MposPerInfoReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("MposMertInfoActivityBroadCast");
        // API 33 added the export flag for runtime receivers; RECEIVER_NOT_EXPORTED accepts this
        // action only from within the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(posInfoReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(posInfoReceiver, intentFilter);
        }

    }

    /**
     * Single click handler for every view wired by the ViewBinder; it dispatches on the view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_bank:
                // Uses OpenMposSecondActivity's request code; onActivityResult recognises the
                // chosen bank by that same value arriving as the result code.
                ActivityLauncher.startForResult(OpenTraposSecondActivity.this, null, ChooseBankActivity.class, OpenMposSecondActivity.REQUEST_CODE_CHOOSE_BANK);
                break;
            case R.id.edit_idcardValidity:
                // The date picker writes the chosen expiry straight into the edit text.
                DatePickerUtils.showDatePicker(this, editIdcardValidity);
                break;
            case R.id.edit_zhibank:
                // The branch screen needs both a bank name and bankId. It is started without a
                // result, so the branch comes back through MposPerInfoReceiver's broadcast.
                if (!TextUtils.isEmpty(editBank.getText().toString().trim())&&!TextUtils.isEmpty(bankId)) {
                    Intent intent = new Intent(OpenTraposSecondActivity.this, BankBranchActivity.class);
                    intent.putExtra("bankName", editBank.getText().toString().trim());
                    intent.putExtra("bankId", bankId);
                    startActivity(intent);
                } else {
                    ToastUtils.show(this, "请选择开户银行");
                }
                break;
            case R.id.image_personal_zhengIdcard://个人身份证正面照
                // Storage is checked before camera; PermissionUtils gets request codes 2 and 1,
                // which onRequestPermissionsResult switches on. Either failure shows a snackbar
                // that links to app settings.
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {

                        // When the example screen finishes with result code 2, onActivityResult
                        // keeps its number extra and onResume opens the picker with it as the
                        // request code; number 1 selects index 0 of personalImageViews.
                        Intent intent = new Intent(OpenTraposSecondActivity.this, TraposPhotoExampleActivity.class);
                        intent.putExtra("number", 1);
                        startActivityForResult(intent, 1);

                    } else {
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }

                break;

            case R.id.image_personal_fanIdcard://个人身份证反面照
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {

                        Intent intent = new Intent(OpenTraposSecondActivity.this, TraposPhotoExampleActivity.class);
                        // Number 2 maps to index 1, the id card back view.
                        intent.putExtra("number", 2);
                        startActivityForResult(intent, 2);

                    } else {
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }
                break;
            case R.id.image_personal_ZhengBank://个人结算卡正面照
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                        Intent intent = new Intent(OpenTraposSecondActivity.this, TraposPhotoExampleActivity.class);
                        // Number 3 maps to index 2, the personal settle card view.
                        intent.putExtra("number", 3);
                        startActivityForResult(intent, 3);

                    } else {
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }

                break;
            case R.id.image_personal_handcard://手持身份证照
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {

                        Intent intent = new Intent(OpenTraposSecondActivity.this, TraposPhotoExampleActivity.class);
                        // Number 4 maps to index 3, the hand-held id view.
                        intent.putExtra("number", 4);
                        startActivityForResult(intent, 4);

                    } else {
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }

                break;
            case R.id.image_title_back:
                // Leaves without saving; nothing typed here is kept.
                finish();
                break;
            case R.id.text_title_right:
                // Opens the share options for this merchant's sign-up link.
                showSharePopup();
                break;
            case R.id.togglebut_addCompany:
                // Switches which photo layout is shown; photos already taken for the other type
                // stay in their map but are neither checked nor sent.
                if (togglebutAddCompany.isChecked()) {
                    linearCompany.setVisibility(View.VISIBLE);
                    relativeLicense.setVisibility(View.VISIBLE);
                    linearPersonal.setVisibility(View.GONE);
                    isCompany = true;
                    // Compared with initialAccountType on submit to decide whether new photos are
                    // required.
                    currentAccountType = "company";
                } else {
                    linearCompany.setVisibility(View.GONE);
                    relativeLicense.setVisibility(View.GONE);
                    linearPersonal.setVisibility(View.VISIBLE);
                    isCompany = false;
                    currentAccountType = "person";
                }
                break;
            case R.id.image_company_zhengIdcard://公司法人身份证正面照
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                        Intent intent = new Intent(OpenTraposSecondActivity.this, TraposPhotoExampleActivity.class);
                        // Company numbers start at 101 so onActivityResult can use requestCode -
                        // 101 as the index; 101 is the legal person's id front at index 0.
                        intent.putExtra("number", 101);
                        startActivityForResult(intent, 101);
                    } else {
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }
                break;

            case R.id.image_company_fanIdcard://公司法人身份证反面照
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                        Intent intent = new Intent(OpenTraposSecondActivity.this, TraposPhotoExampleActivity.class);
                        // 102 maps to index 1, the legal person's id back.
                        intent.putExtra("number", 102);
                        startActivityForResult(intent, 102);
                    } else {
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }

                break;

            case R.id.image_company_zhengbank://公司结算卡照
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {

                        Intent intent = new Intent(OpenTraposSecondActivity.this, TraposPhotoExampleActivity.class);
                        // 103 maps to index 2, the company settle card.
                        intent.putExtra("number", 103);
                        startActivityForResult(intent, 103);
                    } else {
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }

                break;


            case R.id.image_company_license://营业执照
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {

                        Intent intent = new Intent(OpenTraposSecondActivity.this, TraposPhotoExampleActivity.class);
                        // 104 maps to index 3, the business licence view.
                        intent.putExtra("number", 104);
                        startActivityForResult(intent, 104);
                    } else {
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }

                break;


            case R.id.image_company_facade://商铺门脸照
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                        Intent intent = new Intent(OpenTraposSecondActivity.this, TraposPhotoExampleActivity.class);
                        intent.putExtra("number", 105);
                        startActivityForResult(intent, 105);
                    } else {
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }

                break;

            // Starts the same flow as the company licence view, with number 104, so the photo
            // lands on the licence view at index 3.
            case R.id.image_license:
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                        Intent intent = new Intent(OpenTraposSecondActivity.this, TraposPhotoExampleActivity.class);
                        intent.putExtra("number", 104);
                        startActivityForResult(intent, 104);
                    } else {
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }

                break;

            case R.id.image_idcard://拍摄身份证
                // Below API 21 the in-app camera is not started; a toast is shown and onClick
                // returns.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    ToastUtils.show(this, "该系统过低，不支持该系统拍照");
                    return;
                }
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                        Intent intent = new Intent(this, Camera2Activity.class);
                        // The camera is given a fresh cache path and the result code to finish
                        // with; onActivityResult treats 201 as the id front scan and reads the
                        // path back from the file extra.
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

            case R.id.image_idcardValidity://拍摄身份证
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    ToastUtils.show(this, "该系统过低，不支持该系统拍照");
                    return;
                }
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                        Intent intent = new Intent(this, Camera2Activity.class);
                        intent.putExtra("file", PhotoUtils.generateCacheFilePath());
                        intent.putExtra("hideBounds", false);
                        // 202 marks the id back scan, whose reply fills the expiry field.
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

            case R.id.image_accountNo://结算卡照
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    ToastUtils.show(this, "该系统过低，不支持该系统拍照");
                    return;
                }
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {

                        // For the settle card the camera opens only after the reminder's button is
                        // pressed; the reminder asks the user to check the recognised card details
                        // after shooting.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("温馨提示");
                        builder.setMessage("为保证商户的资金能及时到账，拍摄完成后请核对商户的卡信息是否识别有误（ 请务必绑定商户在银行办理的第一张卡（一类卡）作为商户结算账户）");
                        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                                // 203 marks the settle card scan, whose reply fills the account
                                // number.
                                Intent intent = new Intent(OpenTraposSecondActivity.this, Camera2Activity.class);
                                intent.putExtra("file", PhotoUtils.generateCacheFilePath());
                                intent.putExtra("hideBounds", false);
                                intent.putExtra("resultCode", 203);
                                intent.putExtra("maxPicturePixels", 8294400);
                                startActivityForResult(intent, 203);

                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();

                    } else {
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }

                break;

            case R.id.btn_nextStep:
                // All validation and the upload happen in submitApplication.
                submitApplication();
                break;
            default:
                break;
        }
    }


    /**
     * 显示分享的弹窗
     */
    private void showSharePopup() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.ppw_mershare, null);
        // The popup fills the screen, and a tap anywhere on its root view closes it.
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // On older Android versions a PopupWindow dismisses on outside touch or back only when it
        // has a background, hence the empty BitmapDrawable.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        LinearLayout ll_weichat = (LinearLayout) popupView.findViewById(R.id.ll_weichat);
        LinearLayout ll_qq = (LinearLayout) popupView.findViewById(R.id.ll_qq);
        LinearLayout ll_copylink = (LinearLayout) popupView.findViewById(R.id.ll_copylink);

        // Computed once when the popup opens from custId and the app key stored in preferences;
        // all three options put this digest after the custid parameter.
        final String digest = ActivityLauncher.digest(custId.getBytes(), SharedPrefs.getPref(this, SharedPrefs.appKeyKey, "123").toString().getBytes());
        ll_weichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same link is built for each option; only the share target differs between
                // WeChat and QQ.
                ShareSdk.showShare("", OpenTraposSecondActivity.this, Wechat.NAME, false, "https://share.example/webpage/funcs/merchant/urlSignMerchant?custid=" + custId + "&digest=" + digest);
            }
        });
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareSdk.showShare("", OpenTraposSecondActivity.this, QQ.NAME, false, "https://share.example/webpage/funcs/merchant/urlSignMerchant?custid=" + custId + "&digest=" + digest);
            }
        });
        ll_copylink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText("https://share.example/webpage/funcs/merchant/urlSignMerchant?custid=" + custId + "&digest=" + digest);
                ToastUtils.show(OpenTraposSecondActivity.this, "已复制");
                // Only the copy option closes the popup itself.
                popupWindow.dismiss();
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 1 and 2 are the ones onClick passes to checkPermission for camera and storage.
        switch (requestCode) {
            case 1:
                PermissionUtils.handlePermissionResult(this, Manifest.permission.CAMERA, requestCode, permissions, grantResults);
                break;
            case 2:
                PermissionUtils.handlePermissionResult(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode, permissions, grantResults);
                break;
            default:
                break;
        }
    }

    /**
     * The snackbar's action opens this app's system settings page so a denied permission can be
     * granted by hand.
     */
    private void showPermissionSnackbar(int res) {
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Tests resultCode against the bank picker's code, so the picker must finish with that
        // value as its result code, and data must then hold a BankList.
        if (resultCode == OpenMposSecondActivity.REQUEST_CODE_CHOOSE_BANK) {//选择银行
            selectedBank = (BankList) data.getSerializableExtra("banklist");
            editBank.setText(selectedBank.getBankName());
            bankId = "" + selectedBank.getBankId();
            // A new bank clears the branch text and bankNo, since both belonged to the previous
            // bank.
            editZhibank.setText("");
            bankNo = "";

        }
        // Result code 2 comes from the example screen: the number is kept (-1 if absent) and the
        // picker opens in onResume.
        if (resultCode == 2) {
            needReloadPhoto = true;
            pictureNumber = data.getIntExtra("number", -1);
            Log.d("123", "picNumber = " + pictureNumber);
        } else  if ( resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<String> photos =
                        data.getStringArrayListExtra("SELECTED_PHOTOS");
                Logger.d(photos.get(0));
                File imgFile = new File(photos.get(0));
                // A path that no longer exists on disk is rejected with a toast and nothing is
                // stored.
                if (!imgFile.exists()) {
                    Toast.makeText(this, "请重新拍摄该照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // isCompany at return time chooses the array; for example, request 103 with
                // isCompany true gives index 2, the company settle card, and the file is re-cached
                // under that view's upload key.
                if (isCompany) {
                    new ImageLoader2(this).loadFileImage(photos.get(0), companyImageViews[requestCode - 101]);
                    companyPhotoFiles.put(companyImageViews[requestCode - 101].getId(), new File(PhotoUtils.cacheScaledImageNamed(photos.get(0),companyPhotoKeys.get(companyImageViews[requestCode - 101].getId()), this)));

                } else {
                    new ImageLoader2(this).loadFileImage(photos.get(0), personalImageViews[requestCode - 1]);
                    personalPhotoFiles.put(personalImageViews[requestCode - 1].getId(), new File(PhotoUtils.cacheScaledImageNamed(photos.get(0), personalPhotoKeys.get(personalImageViews[requestCode - 1].getId()), this)));
                }
            } else {
                Toast.makeText(this, "请重新拍摄该照片", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Camera results are checked after the branches above. Each shot is compressed and saved,
        // shown in both the personal and company view for the same document, cached into both
        // maps, then posted for scanning.
        if (resultCode == 201) {
            cameraFile=new File(data.getStringExtra("file"));
            // The shot is compressed to a size limit and saved to a new file; that path is used
            // both for display and for the cached copies.
            String path=PhotoUtils.saveBitmapNamed(ImageCompressUtils.compressBitmap(ImageCompressUtils.compress(cameraFile, 2073600L)), false, "");
            new ImageLoader2(this).loadFileImage(path, imagePersonalZhengIdcard);
            personalPhotoFiles.put(imagePersonalZhengIdcard.getId(), new File(PhotoUtils.cacheScaledImageNamed(path, personalPhotoKeys.get(imagePersonalZhengIdcard.getId()), this)));


            new ImageLoader2(this).loadFileImage(path, imageCompanyZhengIdcard);
            companyPhotoFiles.put(imageCompanyZhengIdcard.getId(), new File(PhotoUtils.cacheScaledImageNamed(path, companyPhotoKeys.get(imageCompanyZhengIdcard.getId()), this)));
            // The personal map's cached file is uploaded for scanning; the company map received a
            // copy of the same picture.
            uploadScanPhoto(201, personalPhotoFiles.get(imagePersonalZhengIdcard.getId()));
        } else if (resultCode == 202) {
            // Back of the id card: its scan reply fills the expiry field.
            cameraFile=new File(data.getStringExtra("file"));
            String path = PhotoUtils.saveBitmapNamed(ImageCompressUtils.compressBitmap(ImageCompressUtils.compress(cameraFile, 2073600L)), false, "");
            new ImageLoader2(this).loadFileImage(path, imagePersonalFanIdcard);
            personalPhotoFiles.put(imagePersonalFanIdcard.getId(), new File(PhotoUtils.cacheScaledImageNamed(path, personalPhotoKeys.get(imagePersonalFanIdcard.getId()), this)));//身份证反面照


            new ImageLoader2(this).loadFileImage(path, imageCompanyFanIdcard);
            companyPhotoFiles.put(imageCompanyFanIdcard.getId(), new File(PhotoUtils.cacheScaledImageNamed(path, companyPhotoKeys.get(imageCompanyFanIdcard.getId()), this)));//法人身份证反面照
            uploadScanPhoto(202, personalPhotoFiles.get(imagePersonalFanIdcard.getId()));
        } else if (resultCode == 203) {
            // Settle card: its scan reply fills the account number.
            cameraFile=new File(data.getStringExtra("file"));
            String path = PhotoUtils.saveBitmapNamed(ImageCompressUtils.compressBitmap(ImageCompressUtils.compress(cameraFile, 2073600L)), false, "");
            new ImageLoader2(this).loadFileImage(path, imagePersonalZhengBank);
            personalPhotoFiles.put(imagePersonalZhengBank.getId(), new File(PhotoUtils.cacheScaledImageNamed(path, personalPhotoKeys.get(imagePersonalZhengBank.getId()), this)));//结算银行卡正面


            new ImageLoader2(this).loadFileImage(path, imageCompanyZhengbank);
            companyPhotoFiles.put(imageCompanyZhengbank.getId(), new File(PhotoUtils.cacheScaledImageNamed(path, companyPhotoKeys.get(imageCompanyZhengbank.getId()), this)));//结算卡正面照
            uploadScanPhoto(203, personalPhotoFiles.get(imagePersonalZhengBank.getId()));
        }

    }

    //选择图片
    public void openPhotoPicker(int requestCode){

        // Limits the picker to one photo; the request code is the view number, which
        // onActivityResult turns into an array index.
        PhotoPicker.PhotoPickerBuilder photoPicker= PhotoPicker.builder();
        photoPicker.setPhotoCount(1);
        photoPicker.start(this,requestCode);
    }

    /**
     * 广播接受者,接收收单银行查询界面的数据显示
     */
    public class MposPerInfoReceiver extends BroadcastReceiver {

        /**
         * Called for the action registered in initViews and hands the intent to the activity.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            //这里可以得到发送方携带的参数
            onBankSearchReceived(intent);
        }

    }

    /**
     * Expects a BankSearchInfoListBean extra; its bank number is stored for submit as bankno and
     * its sub-bank name fills the branch field.
     */
    private void onBankSearchReceived(Intent intent) {
        bankSearchInfo = (BankSearchInfoListBean) intent.getSerializableExtra("BankSearchInfoListBean");//返回的银行支行信息
        Log.i("info", "1111111111 = " + bankSearchInfo.getBankNo());
        //手机POS收单银行编号
        bankNo = bankSearchInfo.getBankNo();
        //收单银行支行
        editZhibank.setText(bankSearchInfo.getSubBank());
    }

    /**
     * 点击下一步
     */
    private void submitApplication() {
        // Each field is read once and trimmed; the id number also loses its display spaces, so the
        // value sent and the value signed match.
        String accountname = editName.getText().toString().trim();
        String idcard = editIdcard.getText().toString().trim().replace(" ", "");
        String accountno = editAccountno.getText().toString().trim();
        String bank = editBank.getText().toString().trim();
        String subbank = editZhibank.getText().toString().trim();
        String email = editEmail.getText().toString().trim();
        String licensenumber = editLicense.getText().toString().trim();
        String phone = editPhone.getText().toString().trim();
        //身份证有效期
        String idcardexpire = editIdcardValidity.getText().toString().trim();

        // Checks stop at the first failure with a toast, in this order: name, bank, id, account,
        // branch, phone, email, then licence and photos.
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
        // Phone and email are format-checked through ValidateUtils rather than just tested for
        // emptiness.
        if (!ValidateUtils.isMobileNumber(phone)) {
            ToastUtils.show(this, "请填写正确的手机号码");
            return;
        }
        if (!ValidateUtils.isEmail(email)) {
            ToastUtils.show(this, "请填写正确的邮箱");
            return;
        }


        // A merchant with no saved account name must supply the full photo set for the current
        // type; a loaded one only when its type has changed. For example, a saved personal
        // merchant switched to company needs a licence number and all five company photos.
        if (TextUtils.isEmpty(merchantInfo.getAccountName())) {

            if (isCompany) {
                if (TextUtils.isEmpty(licensenumber)) {
                    ToastUtils.show(this, "营业执照号不能为空");
                    return;
                }

                // Comparing sizes works because files are stored only under view ids that are keys
                // of the matching key map.
                if (companyPhotoFiles.size() != companyPhotoKeys.size()) {
                    ToastUtils.show(this, "请完成图片拍照");
                    return;
                }
            } else {
                if (personalPhotoFiles.size() != personalPhotoKeys.size()) {
                    ToastUtils.show(this, "请完成图片拍照");
                    return;
                }
            }

        } else if (!initialAccountType.equals(currentAccountType)) {

            if (isCompany) {
                if (TextUtils.isEmpty(licensenumber)) {
                    ToastUtils.show(this, "营业执照号不能为空");
                    return;
                }
                if (companyPhotoFiles.size() != companyPhotoKeys.size()) {
                    ToastUtils.show(this, "请完成图片拍照");
                    return;
                }
            } else {

                if (personalPhotoFiles.size() != personalPhotoKeys.size()) {
                    ToastUtils.show(this, "请完成图片拍照");
                    return;
                }
            }
        }

        // The request carries text fields, then one file part per photo present, named by its
        // upload key.
        Request request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/crma/merchant/regMerchantInfo", RequestMethod.POST);
        request.setConnectTimeout(30000);
        // The agent id comes from preferences and is not part of the sign below.
        request.add("agentid", "" + SharedPrefs.getPref(this, SharedPrefs.agentIdKey, ""));
        request.add("step", "1");
        request.add("mactype", "2");

        // For a new merchant custId is still "0" here; the reply supplies the real id.
        request.add("custid", custId);
        request.add("accountname", accountname);
        request.add("idcard", idcard);
        request.add("bankid",bankId);
        request.add("bank", bank);
        request.add("bankno", bankNo);
        request.add("subbank", subbank);
        request.add("accountno", accountno);
        request.add("email", email);
        request.add("mobile", phone);
        request.add("idcardexpire", idcardexpire);

        // Only the map for the current type is sent; for a loaded merchant with an unchanged type
        // it may be empty or partial, leaving saved photos in place.
        if (isCompany) {
            request.add("licensenumber", licensenumber);
            Set<Integer> set = companyPhotoFiles.keySet();
            for (Integer key : set) {
                request.add(companyPhotoKeys.get(key), new FileBinary(companyPhotoFiles.get(key)));
            }
        } else {
            Set<Integer> set = personalPhotoFiles.keySet();
            for (Integer key : set) {
                request.add(personalPhotoKeys.get(key), new FileBinary(personalPhotoFiles.get(key)));
            }
        }
        // The sign covers the text fields joined in this fixed order, with the licence number only
        // for companies and no photos; adding, removing or reordering a field changes the
        // signature.
        request.add("sign",ActivityLauncher.sign(accountname + idcard + bankId +bank + bankNo + subbank  + accountno + email + (isCompany?licensenumber:"") + idcardexpire));
        // Id 1 routes the reply to case 1 of responseCallback.
        request(1, request, responseCallback, true, true);
    }

    private void queryMerchantInfo() {
        // Fetches the saved merchant by custId; the reply is handled in case 2.
        Request request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/crma/merchant/getMerchantInfo", RequestMethod.POST);
        request.setConnectTimeout(30000);
        request.add("custid", custId);
        request(2, request, responseCallback, true, true);
    }

    private void uploadScanPhoto(int requestId, File filePath) {
        Request request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/tpis/lakalaAuth/scanPhotoInfo", RequestMethod.POST);
        // Each scan code sends its file under a different field name and records the code for the
        // reply; an unknown code sends no file and leaves pendingScanType unchanged.
        switch (requestId) {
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
            default:
                break;
        }
        // Id 3 routes the reply to case 3, which fills fields according to pendingScanType.
        request(3, request, responseCallback, false, true);
    }

    /**
     * Shared by all three requests; what is the id given to request: 1 submit, 2 merchant query, 3
     * photo scan.
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();

            Logger.json(result);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        String rtData = jsonObject.optString("rtData");
                        // rtState -1 triggers an automatic login, 0 is success, and anything else
                        // shows rtMsrg.
                        if (rtState == -1) {
                            OpenTraposSecondActivity.this.autoLogin(OpenTraposSecondActivity.this);
                        } else if (rtState == 0) {
                            JSONObject rtDataJson = new JSONObject(rtData);//自己解析返回数据
                            // The server's custId replaces the local one, so a new merchant gets
                            // its id here before the next screen opens.
                            custId = rtDataJson.optString("custId");

                            Intent intent = new Intent(OpenTraposSecondActivity.this, OpenTraposThirdActivity.class);
                            String accountname = editName.getText().toString().trim();
                            String idcard = editIdcard.getText().toString().trim().replace(" ", "");
                            // The account number is passed on with spaces removed, like the id
                            // number.
                            String accountno = editAccountno.getText().toString().trim().replace(" ", "");
                            
                            intent.putExtra("accountName", accountname);
                            intent.putExtra("idCard", idcard);
                            intent.putExtra("accountno", accountno);
                            intent.putExtra("isCompanny", isCompany);
                            // Type "1" passes the merchant id; type "2" passes the loaded
                            // merchantInfo in a bundle instead.
                            if(openType.equals("1")){
                                intent.putExtra("type","1");
                                intent.putExtra("custId",custId);
                            }else{
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("merchantInfo",merchantInfo);
                                intent.putExtra("type","2");
                                intent.putExtra("merchant",bundle);
                            }
                            startActivity(intent);
                        } else {
                            ToastUtils.show(OpenTraposSecondActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Returns instead of breaking; either way the switch ends for this reply.
                    return;
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        String rtData = jsonObject.optString("rtData");
                        if (rtState == -1) {
                            OpenTraposSecondActivity.this.autoLogin(OpenTraposSecondActivity.this);
                        } else if (rtState == 0) {
                            JSONObject rtDataJson = new JSONObject(rtData);//自己解析返回数据
                            // A fresh object replaces the default, so once accountName is
                            // non-empty submitApplication treats the merchant as existing.
                            merchantInfo = new MerchantInfo();
                            merchantInfo.setCustId(rtDataJson.optInt("custId"));
                            merchantInfo.setAccountNo(rtDataJson.optString("accountNo"));
                            merchantInfo.setShortName(rtDataJson.optString("shortName"));
                            merchantInfo.setCustName(rtDataJson.optString("custName"));
                            merchantInfo.setTelephone(rtDataJson.optString("telephone"));
                            merchantInfo.setEmail(rtDataJson.optString("email"));
                            merchantInfo.setMccNo(rtDataJson.optString("mccNo"));
                            merchantInfo.setMacSerial(rtDataJson.optString("macSerial"));
                            merchantInfo.setIdCard(rtDataJson.optString("idCard"));
                            merchantInfo.setBank(rtDataJson.optString("bank"));
                            merchantInfo.setSubBank(rtDataJson.optString("subBank"));
                            merchantInfo.setAccountName(rtDataJson.optString("accountName"));
                            merchantInfo.setLicenseNumber(rtDataJson.optString("licenseNumber"));
                            merchantInfo.setMacAddress(rtDataJson.optString("macAddress"));
                            merchantInfo.setBankNo(rtDataJson.optString("bankNo"));
                            merchantInfo.setBankId(rtDataJson.optString("bankId"));

                            merchantInfo.setMacSerial(rtDataJson.optString("macSerial"));
                            merchantInfo.setLicensePath(rtDataJson.optString("licensePath"));
                            merchantInfo.setCorpCardBackPath(rtDataJson.optString("corpCardBackPath"));
                            merchantInfo.setCorpCardFrontPath(rtDataJson.optString("corpCardFrontPath"));
                            merchantInfo.setSettleFrontPath(rtDataJson.optString("settleFrontPath"));
                            merchantInfo.setCardBackPath(rtDataJson.optString("cardBackPath"));
                            merchantInfo.setHandCardPath(rtDataJson.optString("handCardPath"));
                            merchantInfo.setCardFrontPath(rtDataJson.optString("cardFrontPath"));
                            merchantInfo.setStorePhotoPath(rtDataJson.optString("storePhotoPath"));

                            merchantInfo.setCreditMinAmt(rtDataJson.optString("creditMinAmt"));
                            merchantInfo.setCreditRate(rtDataJson.optString("creditRate"));
                            merchantInfo.setDebitMaxAmt(rtDataJson.optString("debitMaxAmt"));
                            merchantInfo.setDebitRate(rtDataJson.optString("debitRate"));
                            merchantInfo.setMainBusiness(rtDataJson.optString("mainBusiness"));
                            merchantInfo.setProvName(rtDataJson.optString("provName"));
                            merchantInfo.setCityName(rtDataJson.optString("cityName"));
                            merchantInfo.setDistrictName(rtDataJson.optString("districtName"));
                            merchantInfo.setCateid(rtDataJson.optString("cateId"));
                            merchantInfo.setProvId(rtDataJson.optString("provId"));
                            merchantInfo.setCityId(rtDataJson.optString("cityId"));
                            merchantInfo.setDistrictId(rtDataJson.optString("districtId"));
                            merchantInfo.setSettleBackPath(rtDataJson.optString("settleBackPath"));
                            merchantInfo.setCustomPhotoPath(rtDataJson.optString("customPhotoPath"));
                            merchantInfo.setAuditId(rtDataJson.optString("auditId"));
                            merchantInfo.setDrawWay(rtDataJson.optString("drawWay"));
                            merchantInfo.setIsSecond(rtDataJson.optString("isSecond"));
                            merchantInfo.setCardStorePath(rtDataJson.optString("cardStorePath"));
                            merchantInfo.setIdCardExpire(rtDataJson.optString("idCardExpire"));
                            merchantInfo.setIsD0(rtDataJson.optString("isD0"));
                            // custId is rebuilt from the parsed int; a reply without custId gives
                            // 0 through optInt, so custId becomes "0".
                            custId = "" + merchantInfo.getCustId();

                            editName.setText(merchantInfo.getAccountName());
                            editIdcard.setText(merchantInfo.getIdCard());
                            editAccountno.setText(merchantInfo.getAccountNo());
                            editBank.setText(merchantInfo.getBank());
                            bankId = "" + merchantInfo.getBankId();
                            // bankNo is taken from the saved record so an unchanged branch submits
                            // its number without a new broadcast.
                            bankNo = merchantInfo.getBankNo();
                            editZhibank.setText(merchantInfo.getSubBank());
                            editEmail.setText(merchantInfo.getEmail());
                            editPhone.setText(merchantInfo.getTelephone());
                            editIdcardValidity.setText(merchantInfo.getIdCardExpire());
                            // A non-empty licence number marks a company. Both account-type fields
                            // get the same value, so submit skips the photo check until the toggle
                            // changes.
                            if (!TextUtils.isEmpty(merchantInfo.getLicenseNumber())) {
                                togglebutAddCompany.setChecked(true);
                                linearCompany.setVisibility(View.VISIBLE);
                                relativeLicense.setVisibility(View.VISIBLE);
                                linearPersonal.setVisibility(View.GONE);
                                isCompany = true;
                                initialAccountType = "company";
                                currentAccountType = "company";
                                editLicense.setText(merchantInfo.getLicenseNumber());
                                Logger.d(merchantInfo.getCardFrontPath());
                                //请求图片
                                new ImageLoader2(OpenTraposSecondActivity.this).loadImage(merchantInfo.getCorpCardFrontPath(), imageCompanyZhengIdcard);//法人身份证正面照
                                // Saved images are only displayed; the photo maps stay empty, so
                                // nothing is re-uploaded unless a new photo is taken.
                                new ImageLoader2(OpenTraposSecondActivity.this).loadImage(merchantInfo.getCorpCardBackPath(), imageCompanyFanIdcard);//法人身份证反面照
                                new ImageLoader2(OpenTraposSecondActivity.this).loadImage(merchantInfo.getSettleFrontPath(), imageCompanyZhengbank);//银行卡正面照
                                new ImageLoader2(OpenTraposSecondActivity.this).loadImage(merchantInfo.getLicensePath(), imageCompanyLicense);//营业执照
                                new ImageLoader2(OpenTraposSecondActivity.this).loadImage(merchantInfo.getStorePhotoPath(), imageCompanyFacade);//商铺门脸照

                            } else {
                                // No licence number means an individual, with the personal layout
                                // and its four saved photos.
                                togglebutAddCompany.setChecked(false);
                                linearCompany.setVisibility(View.GONE);
                                relativeLicense.setVisibility(View.GONE);
                                linearPersonal.setVisibility(View.VISIBLE);
                                isCompany = false;
                                initialAccountType = "person";
                                currentAccountType = "person";
                                //请求图片
                                new ImageLoader2(OpenTraposSecondActivity.this).loadImage(merchantInfo.getCardFrontPath(), imagePersonalZhengIdcard);//身份证正面
                                new ImageLoader2(OpenTraposSecondActivity.this).loadImage(merchantInfo.getCardBackPath(), imagePersonalFanIdcard);//身份证反面照
                                new ImageLoader2(OpenTraposSecondActivity.this).loadImage(merchantInfo.getSettleFrontPath(), imagePersonalZhengBank);//银行卡正面照
                                new ImageLoader2(OpenTraposSecondActivity.this).loadImage(merchantInfo.getHandCardPath(), imagePersonalHandcard);//手持身份证
                            }

                        } else {
                            ToastUtils.show(OpenTraposSecondActivity.this, rtMsrg);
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
                        if (rtState == -1) {
                            OpenTraposSecondActivity.this.autoLogin(OpenTraposSecondActivity.this);
                        } else if (rtState == 0) {
                            String rtData = jsonObject.optString("rtData");
                            JSONObject rtDataJson = new JSONObject(rtData);//自己解析返回数据

                            // pendingScanType picks the field to fill; when scans overlap, the one
                            // started last decides.
                            switch (pendingScanType) {
                                case 201:
                                    String idCard = rtDataJson.optString("idCard");
                                    // idCard is itself a JSON object string; a value that is not a
                                    // JSON object throws and reaches the catch, which asks for
                                    // manual entry.
                                    JSONObject jOidCard = new JSONObject(idCard);
                                    String idcardNumber = jOidCard.optString("number");
                                    String idCardName = jOidCard.optString("name");
                                    // An empty name counts as a failed scan, and the number is not
                                    // applied either.
                                    if (TextUtils.isEmpty(idCardName)) {
                                        ToastUtils.show(OpenTraposSecondActivity.this, "请手动输入信息！");
                                        return;
                                    }
                                    editName.setText(idCardName);
                                    editIdcard.setText(idcardNumber);
                                    break;
                                case 202:
                                    String idCardExpire = rtDataJson.optString("idCardExpire");
                                    JSONObject jOidCardExpire = new JSONObject(idCardExpire);
                                    String idCardExpireDate = jOidCardExpire.optString("date");
                                    if (!TextUtils.isEmpty(idCardExpireDate)) {
                                        // The literal 长期 is written as 2099-12-31, whether it is
                                        // the whole value or the part after the last hyphen.
                                        if (idCardExpireDate.equals("长期")) {
                                            editIdcardValidity.setText("2099-12-31");
                                            return;
                                        }
                                        // Keeps the part after the last hyphen and turns dots into
                                        // hyphens; for example "2015.01.01-2035.01.01" becomes
                                        // "2035-01-01".
                                        String[] dateSplit = idCardExpireDate.split("-");
                                        String date = dateSplit[dateSplit.length - 1].replace(".", "-");
                                        if (date.equals("长期")) {
                                            editIdcardValidity.setText("2099-12-31");
                                            return;
                                        }
                                        // Any other text is written as-is, with no check that it
                                        // forms a valid date.
                                        editIdcardValidity.setText(date);
                                    } else {
                                        ToastUtils.show(OpenTraposSecondActivity.this, "请手动输入信息！");
                                        return;
                                    }
                                    break;
                                case 203:
                                    // The account number arrives as a nested JSON object whose
                                    // number field is copied into the form.
                                    String accountNo = rtDataJson.optString("accountNo");
                                    JSONObject jOaccountNo = new JSONObject(accountNo);
                                    String number = jOaccountNo.optString("number");
                                    if (TextUtils.isEmpty(number)) {
                                        ToastUtils.show(OpenTraposSecondActivity.this, "请手动输入信息！");
                                        return;
                                    }
                                    editAccountno.setText(number);
                                    break;
                            }
                        } else {
                            ToastUtils.show(OpenTraposSecondActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Any JSON error in a scan reply asks the user to enter the details by
                        // hand.
                        ToastUtils.show(OpenTraposSecondActivity.this, "请手动输入信息！");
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
