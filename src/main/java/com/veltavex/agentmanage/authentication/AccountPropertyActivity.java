/*
 * Collects the bank-account part of an agent authentication form in one of two modes, public
 * (accountType 4) or personal (accountType 8), switched from a small drop-down list.
 * populateFromIntent fills the form from the launching intent's extras and picks the mode, and
 * onViewClicked dispatches every tap by view id. Photos chosen in the picker or taken with the
 * camera come back through onActivityResult and are stored in per-mode maps keyed by view id,
 * beside maps that give each view its upload field name. submitAgentInfo validates the current
 * mode's fields, merges them with earlier extras and posts one multipart request, whose reply
 * submitCallback handles by request code.
 */
package com.veltavex.agentmanage.authentication;

import android.Manifest;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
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
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import me.iwf.photopicker.PhotoPicker;

import photo.util.PhotoUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:账户性质
 */
public class AccountPropertyActivity extends BaseActivity{

    /**
     * Each view field is assigned by the view binder in onCreate and set back to null when that
     * binding is unbound. The fields are package-private so that the binder can write them.
     */
    TextView tvNamePersonal;
    EditText etNamePersonal;
    Group groupNamePersonal;
    View lineNamePersonal;
    TextView tvCardNumber;
    EditText etCardNumber;
    Group groupCardNumber;
    View lineCardNumber;
    TextView tvPersonalBank;
    EditText etPersonalBank;
    ImageView ivPersonalBank;
    Group groupPersonalBank;
    View linePersonalBank;
    TextView tvPhoneNumber;
    EditText etPhoneNumber;
    Group groupPhoneNumber;
    View linePhoneNumber;
    View view3;
    TextView tvSckhxkzPersonal;
    ImageView ivKhxkzPersonal;
    ImageView ivCenter2;
    View view4;
    TextView tvScjskPersonal;
    ImageView ivScjskPersonal;
    ImageView ivCenter3;
    View view5;
    TextView tvScsqwtsPersonal;
    TextView tvDownloadTemplate;
    ImageView ivScsqwtsPersonal;
    ImageView ivCenter5;
    Button btnCommitPersonal;
    ScrollView svPersonal;
    TextView tvName;
    EditText etName;
    Group groupName;
    View lineName;
    TextView tvAccount;
    EditText etAccount;
    Group groupAccount;
    View lineAccount;
    TextView tvDepositBank;
    EditText etDepositBank;
    ImageView ivDepositBank;
    Group groupDepositBank;
    View lineDepositBank;
    View view2;
    TextView tvScxkz;
    ImageView ivKhxkz;
    ImageView ivCenter1;
    Button btnCommitPublic;
    Group groupPublic;
    View viewMengLayer;
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    Toolbar toolbar;
    TextView tvResult;
    ImageView ivResult;
    TextView tvPublic;
    ImageView ivPublic;
    View linePublic;
    TextView tvPersonal;
    ImageView ivPersonal;
    View linePersonal;
    Group groupSpinner;

    /**
     * 4 selects the public form and 8 the personal one. The value decides which branch
     * submitAgentInfo validates, which bank field a chooser result fills, and which entry
     * updateTabColors highlights.
     */
    private int accountType = 4;
    /**
     * Read by the tv_result case: false means the next tap opens the type list, and true means it
     * closes it. Choosing tv_public or tv_personal resets it to false. populateFromIntent always
     * does one of these, so after onCreate the first tap opens the list.
     */
    private boolean isTypeListCollapsed = true;

    /**
     * Read in populateFromIntent and again in submitAgentInfo. The launching intent must carry
     * extras for either method to work.
     */
    private Bundle intentExtras;
    /**
     * When true, back skips the cancel dialog and submit skips the photo-count check.
     */
    private boolean isRejected;
    /**
     * Taken from the corporation and agentname extras and sent unchanged as the corporation and
     * agentname form fields.
     */
    private String corporationName, agentName;
    /**
     * Set from a bank chooser result. Its bank name is copied into the bank field of the current
     * mode.
     */
    private BankList selectedBank;
    /**
     * 用与上传的拍摄照片<控件ID,照片文件>
     */
    private Map<Integer, File> personalPhotoFiles, publicPhotoFiles;
    /**
     * 将对应的http字段名和控件ID一一对应
     */
    private Map<Integer, String> personalPhotoFieldNames, publicPhotoFieldNames;
    /**
     * 用于记录请求时的请求码，以便在回调中处理
     */
    private int pendingRequestCode;

    /**
     * Binding must come before fitToolbar and populateFromIntent, both of which use bound views.
     * populateFromIntent runs before initViews creates the photo maps. It only touches views and
     * mode state, so it does not need them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_property);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);

        populateFromIntent();
        initViews();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below, so the analytics library sees when this screen
        // is in the foreground.
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    /**
     * Creates the four photo maps. This must run before any photo result or submit reads them.
     */
    private void initViews(){
        // Both bank fields are filled from the chooser that opens when they are tapped.
        ActivityLauncher.disableKeyboard(etDepositBank);
        ActivityLauncher.disableKeyboard(etPersonalBank);
        publicPhotoFiles = new HashMap<>();
        personalPhotoFieldNames = new HashMap<>();
        personalPhotoFiles = new HashMap<>();
        publicPhotoFieldNames = new HashMap<>();
        //控件ID绑定需要上传的照片字段名
        publicPhotoFieldNames.put(ivKhxkz.getId(),"imageopenaccount");
        // The field-name maps fix how many photos each mode needs: one for public and three for
        // personal. submitAgentInfo compares each photo map's size with these. For example, with
        // two personal photos taken the check reads 2 != 3 and the submit stops.
        personalPhotoFieldNames.put(ivKhxkzPersonal.getId(),"imageopenaccount");
        personalPhotoFieldNames.put(ivScjskPersonal.getId(),"imagesettle");
        personalPhotoFieldNames.put(ivScsqwtsPersonal.getId(),"imagesqwt");

        textTitleCenter.setText("企业认证");
    }

    /**
     * Runs once from onCreate. It picks the mode by calling onViewClicked and prefills text and
     * images from the extras.
     */
    private void populateFromIntent(){
        intent = getIntent();
        intentExtras = intent.getExtras();
        // A missing isReject defaults to false, so back shows the cancel dialog and photos are
        // required on submit.
        isRejected = intentExtras.getBoolean("isReject",false);
        String accountNature = intentExtras.getString("accountNature","");

        corporationName = intentExtras.getString("corporation");
        agentName = intentExtras.getString("agentname");
        // An absent or empty accountNature starts a fresh form. Both name fields are prefilled,
        // public mode is selected, and the method returns before reading any saved account data.
        if (TextUtils.isEmpty(accountNature)){
            etNamePersonal.setText(corporationName);
            etName.setText(agentName);
            // Calling the click handler directly runs the full tv_public branch, including its
            // analytics event, just as a tap would.
            onViewClicked(tvPublic);
            return;
        }

        String accountName = intentExtras.getString("accountName");
        String corporation = intentExtras.getString("corporation");
        String accountNo = intentExtras.getString("accountNo");
        String bank = intentExtras.getString("bank");
        String telephone = intentExtras.getString("telephone");

        String imageOpenAccount = intentExtras.getString("imageOpenAccount");
        String imageSettle = intentExtras.getString("imageSettle");
        String imageSqwt = intentExtras.getString("imageSqwt");

        // Only the exact value 对私 selects personal mode. Any other non-empty value fills the
        // public form.
        if (accountNature.equals("对私")){
            // The mode switch only changes visibility and state, so calling it before the fields
            // are filled does not affect the text set afterwards.
            onViewClicked(tvPersonal);
            etNamePersonal.setText(corporation);
            etName.setText(agentName);
            etCardNumber.setText(accountNo);
            etPersonalBank.setText(bank);
            etPhoneNumber.setText(telephone);
            // Saved images are only displayed; they are not put into personalPhotoFiles. Unless
            // isRejected is true, submitting in personal mode still requires new photos for all
            // three slots.
            new ImageLoader2(this).loadImage(imageOpenAccount,ivKhxkzPersonal);
            new ImageLoader2(this).loadImage(imageSettle,ivScjskPersonal);
            new ImageLoader2(this).loadImage(imageSqwt,ivScsqwtsPersonal);
        }else{
            onViewClicked(tvPublic);
            // Public mode fills etName with the accountName extra, whereas a fresh form puts
            // agentName there.
            etName.setText(accountName);
            etNamePersonal.setText(corporation);
            etAccount.setText(accountNo);
            etDepositBank.setText(bank);
            new ImageLoader2(this).loadImage(imageOpenAccount,ivKhxkz);
        }
    }

    /**
     * The single dispatcher for every bound click listener and for the direct calls in
     * populateFromIntent. It branches on the view id and takes no action for ids it has no case
     * for.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scjsk_personal://上传结算卡
                MobclickAgent.onEvent(this,"iv_scjsk_personal");
                // 203 is passed as both the request code and the resultCode extra.
                // onActivityResult recognises the camera result by resultCode == 203.
                openCamera(203);
                break;
            case R.id.iv_khxkz_personal: //选择开户许可证
                MobclickAgent.onEvent(this,"iv_khxkz_personal");
                // The request codes 8, 6 and 9 come back to onActivityResult, which maps each one
                // to its image view and photo map.
                pickPhoto(8);
                break;
            case R.id.iv_scsqwts_personal://上传授权委托书
                MobclickAgent.onEvent(this,"iv_scsqwts_personal");
                pickPhoto(6);
                break;
            case R.id.iv_khxkz://上传开户许可证
                MobclickAgent.onEvent(this,"iv_khxkz");
                pickPhoto(9);
                break;
            case R.id.tv_download_template://下载模板
                MobclickAgent.onEvent(this,"tv_download_template");
                // what = 4 routes the reply to bitmapCallback, which saves the downloaded bitmap
                // to the album.
                Request<Bitmap> imageRequest = NoHttp.createImageRequest("https://www.agent-portal.example/crmapp/wenjian/sqxy.jpg", RequestMethod.GET);
                request(4, imageRequest, bitmapCallback, true, true);
                break;
            case R.id.btn_commit_personal://对私提交
                MobclickAgent.onEvent(this,"btn_commit_personal");
                // Both commit buttons call the same method. accountType, not the button that was
                // tapped, decides which form is validated.
                submitAgentInfo();
                break;
            case R.id.btn_commit_public://对公提交
                MobclickAgent.onEvent(this,"btn_commit_public");
                submitAgentInfo();
                break;
            case R.id.et_personal_bank:
                // Both bank fields start the chooser with request code 1. The reply is matched by
                // its resultCode in onActivityResult and written to the bank field of the current
                // mode.
                ActivityLauncher.startForResult(this,null,ChooseBankActivity.class,1);
                break;
            case R.id.et_deposit_bank:
                ActivityLauncher.startForResult(this,null,ChooseBankActivity.class,1);
                break;
            case R.id.image_title_back:
                // The back icon behaves like onBackPressed: it asks for confirmation first unless
                // the record was rejected.
                if (!isRejected){
                    showCancelDialog();
                }else{
                    finish();
                }
                break;

            case R.id.tv_personal://切换到对私
                MobclickAgent.onEvent(this,"tv_personal");
                // Switching to personal mode closes the list, hides both markers, shows svPersonal
                // and hides the public group. The flag is set to false so the next tv_result tap
                // reopens the list.
                accountType = 8;
                groupSpinner.setVisibility(View.GONE);
                ivPublic.setVisibility(View.GONE);
                ivPersonal.setVisibility(View.GONE);
                tvResult.setText("对私");
                svPersonal.setVisibility(View.VISIBLE);
                groupPublic.setVisibility(View.GONE);

                isTypeListCollapsed = false;
                ivResult.setImageResource(R.mipmap.attestation_icon_access_below);
                break;
            case R.id.tv_public://切换到对公
                MobclickAgent.onEvent(this,"tv_public");
                // Mirror of the personal case, with accountType 4 and the two containers swapped.
                accountType = 4;
                groupSpinner.setVisibility(View.GONE);
                ivPublic.setVisibility(View.GONE);
                ivPersonal.setVisibility(View.GONE);
                tvResult.setText("对公");
                svPersonal.setVisibility(View.GONE);
                groupPublic.setVisibility(View.VISIBLE);

                isTypeListCollapsed = false;
                ivResult.setImageResource(R.mipmap.attestation_icon_access_below);
                break;

            case R.id.tv_result://对公对私切换下拉
                // Example: after tv_public the flag is false, so a tap shows groupSpinner,
                // highlights the public entry and sets the flag to true. A second tap hides the
                // list and both markers and sets it back to false.
                if (!isTypeListCollapsed) {
                    //展开列表时
                    groupSpinner.setVisibility(View.VISIBLE);
                    updateTabColors();//更新下拉菜单的对公对私的字体颜色及选中标记
                    ivResult.setImageResource(R.mipmap.attestation_icon_access_up);
                } else {
                    //关闭列表时
                    groupSpinner.setVisibility(View.GONE);
                    ivResult.setImageResource(R.mipmap.attestation_icon_access_below);
                    ivPublic.setVisibility(View.GONE);
                    ivPersonal.setVisibility(View.GONE);
                }
                // Flipped after either branch so that the next tap does the opposite.
                isTypeListCollapsed = !isTypeListCollapsed;
                break;

        }

    }

    /**
     * Posts the photo taken for ivScjskPersonal on its own, before the full submission. It uses
     * what = 2 so that submitCallback's second case reads a card number out of the reply.
     */
    private void uploadSettlePhoto(int requestCode,File filePath){
        Request<String> request = NoHttp.createStringRequest("https://api.agent-portal.example/crmapi_v30/core/funcs/tpis/lakalaAuth/scanPhotoInfo",RequestMethod.POST);
        // Only request code 203 adds a file and sets pendingRequestCode. With any other code the
        // request would be posted without a file.
        if (requestCode == 203){
            request.add("settlefrontpath", new FileBinary(filePath));
            pendingRequestCode = 203;
        }
        request(2, request, submitCallback, false , true );
    }

    /**
     * Requires API 21 or above; below that it only shows a toast. The storage check runs before
     * the camera check, with request codes 2 and 1 matching onRequestPermissionsResult. When a
     * check returns false, a snackbar offers the app settings page.
     */
    private void openCamera(int id){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ToastUtils.show(this, "该系统过低，不支持该系统拍照");
            return;
        }
        if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
            if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                Intent intent = new Intent(this, Camera2Activity.class);
                // The camera screen receives a fresh cache file path and returns id as its result
                // code, which is how onActivityResult tells the camera result apart.
                intent.putExtra("file", PhotoUtils.generateCacheFilePath());
                intent.putExtra("hideBounds",false);
                intent.putExtra("resultCode",id);
                intent.putExtra("maxPicturePixels",8294400);
                startActivityForResult(intent,id);
            } else {
                showPermissionSnackbar(R.string.no_permission_camera);
            }
        } else {
            showPermissionSnackbar(R.string.no_permission_storag);
        }
    }

    /**
     * 代理商认证
     */
    private void submitAgentInfo() {

        // These values are copied from the launching intent's extras into the request without
        // checks.
        String corporationid = intentExtras.getString("corporationid");
        String licence = intentExtras.getString("licence");
        String address = intentExtras.getString("address");
        String mobile = intentExtras.getString("mobile");
        String email = intentExtras.getString("email");

        // The three files are optional. Each is read as a Serializable File and attached only when
        // present.
        File corpidcardfront = (File) intentExtras.getSerializable("corpidcardfront");
        File corpidcardpath = (File) intentExtras.getSerializable("corpidcardpath");
        File imagelicence = (File) intentExtras.getSerializable("imagelicence");

        // The request is built before validation. When a check fails, the method returns and the
        // request is never sent.
        Request<String> request = NoHttp.createStringRequest("https://api.agent-portal.example/crmapi_v30/core/funcs/crma/customer/updateAgentInfo",RequestMethod.POST);
        //通用提交参数
        request.add("agenttype","C");//代理商类型
        request.add("corporation",corporationName);
        request.add("corporationid",corporationid);
        request.add("agentname",agentName);
        request.add("licence",licence);
        request.add("address",address);
        request.add("cwmobile",mobile);
        request.add("email",email);

        if (corpidcardfront != null) {
            request.add("corpidcardfront", new FileBinary(corpidcardfront));
        }
        if (corpidcardpath != null) {
            request.add("corpidcardpath", new FileBinary(corpidcardpath));
        }
        if (imagelicence != null) {
            request.add("imagelicence", new FileBinary(imagelicence));
        }

        // Any accountType other than 4 takes the personal branch.
        if (accountType == 4){
             //对公字段值的提交
            String accountname = etName.getText().toString().trim();
            String accountno = etAccount.getText().toString().trim();
            String bankname = etDepositBank.getText().toString().trim();
            if (TextUtils.isEmpty(accountname)){
                ToastUtils.show(this,"账户名称不能为空");
                return;
            }
            if (TextUtils.isEmpty(accountno)){
                ToastUtils.show(this,"开户账号不能为空");
                return;
            }
            if (TextUtils.isEmpty(bankname)){
                ToastUtils.show(this,"请选择开户银行");
                return;
            }
            // When isRejected is true, photos are optional; otherwise every slot of the mode must
            // be filled. The photo maps are keyed by view id, so retaking a photo replaces its
            // entry. The size therefore reaches the field-name map's size only when each slot has
            // a photo.
            if (!isRejected){
                if (publicPhotoFiles.size() != publicPhotoFieldNames.size()){
                    ToastUtils.show(this,"请完成图片拍照");
                    return;
                }
            }

            request.add("accountnature","对公");
            request.add("accountname",accountname);
            request.add("accountno",accountno);
            request.add("bankname",bankname);

            //对公提交时mobile填占位值
            request.add("mobile","------");

            // Each stored file is attached under the field name of its view id. With no photos,
            // which can happen only for a rejected record, nothing is attached.
            Set<Integer> set = publicPhotoFiles.keySet();
            if (set.size() != 0){
                for (int id : set){
                    request.add(publicPhotoFieldNames.get(id), new FileBinary(publicPhotoFiles.get(id)));
                }
            }
        }else {
            //对私字段值的提交
            String accountname_personl = etNamePersonal.getText().toString().trim();
            String accountno_personl = etCardNumber.getText().toString().trim();
            String bankname_personl = etPersonalBank.getText().toString().trim();
            String mobile_personl = etPhoneNumber.getText().toString().trim();
            if (TextUtils.isEmpty(accountname_personl)){
                ToastUtils.show(this,"结算人姓名不能为空");
                return;
            }
            if (TextUtils.isEmpty(accountno_personl)){
                ToastUtils.show(this,"结算卡号不能为空");
                return;
            }
            if (TextUtils.isEmpty(bankname_personl)){
                ToastUtils.show(this,"请选择开户银行");
                return;
            }
            if (TextUtils.isEmpty(mobile_personl)){
                ToastUtils.show(this,"请输入银行预留手机号");
                return;
            }
            if (!isRejected){
                if (personalPhotoFiles.size() != personalPhotoFieldNames.size()){
                    ToastUtils.show(this,"请完成图片拍照");
                    return;
                }
            }

            // Personal mode sends the phone field as mobile, where public mode sends a fixed
            // value.
            request.add("accountnature","对私");
            request.add("accountname",accountname_personl);
            request.add("accountno",accountno_personl);
            request.add("bankname",bankname_personl);
            request.add("mobile",mobile_personl);

            Set<Integer> set = personalPhotoFiles.keySet();
            if (set.size() != 0){
                for (int id : set){
                    request.add(personalPhotoFieldNames.get(id), new FileBinary(personalPhotoFiles.get(id)));
                }
            }
        }
        // what = 1 routes the reply to case 1 of submitCallback.
        request(1, request, submitCallback, true , true );
    }

    /**
     * Three independent checks on resultCode: RESULT_OK for photo-picker replies, 1 for a bank
     * choice and 203 for the camera. A reply carries one result code, so at most one branch runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null){
                //region 选择照片
                List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                // The picker was limited to one photo, so only the first path is used. Each case
                // scales the image into a cached copy named after the view's upload field and
                // stores that File under the view id, replacing any earlier pick. It then shows
                // the original path in the view.
                switch(requestCode){
                    //选择授权委托书
                    case 6: personalPhotoFiles.put(ivScsqwtsPersonal.getId(), new File(PhotoUtils.cacheScaledImageNamed(photos.get(0),personalPhotoFieldNames.get(ivScsqwtsPersonal.getId()),this)));
                    new ImageLoader2(this).loadFileImage(photos.get(0), ivScsqwtsPersonal);
                        break;
                    //选取开户许可证
                    case 8: personalPhotoFiles.put(ivKhxkzPersonal.getId(), new File(PhotoUtils.cacheScaledImageNamed(photos.get(0),personalPhotoFieldNames.get(ivKhxkzPersonal.getId()),this)));
                    new ImageLoader2(this).loadFileImage(photos.get(0),ivKhxkzPersonal);
                        break;
                    //选取对公开户许可证
                    case 9: publicPhotoFiles.put(ivKhxkz.getId(),new File(PhotoUtils.cacheScaledImageNamed(photos.get(0),publicPhotoFieldNames.get(ivKhxkz.getId()),this)));
                    new ImageLoader2(this).loadFileImage(photos.get(0), ivKhxkz);
                        break;
                }
                //endregion
            }else{
                // A RESULT_OK reply without data is treated as a failed capture and only shows a
                // toast.
                ToastUtils.show("请重新拍摄该照片");
            }
        }
        // A result code of 1 is read as a bank choice. The chosen bank's name goes into the bank
        // field of the current mode.
        if (resultCode == 1){
            selectedBank = (BankList) data.getSerializableExtra("banklist");
            if (accountType == 4){
                etDepositBank.setText(selectedBank.getBankName());
            }else {
                etPersonalBank.setText(selectedBank.getBankName());
            }
            String bankIdString = selectedBank.getBankId()+"";
        }

        if (resultCode == 203) {//自定义拍照结果Code
            // The captured file is compressed by compressFile with the 2073600L limit, then by
            // compressBitmap, and saved. That saved path is used for the preview and for both
            // uploads below.
            String imagePath = PhotoUtils.saveBitmapNamed(ImageCompressUtils.compressBitmap(ImageCompressUtils.compressFile(new File(data.getStringExtra("file")),2073600L)),false,"");
            //显示拍摄的结算卡
            new ImageLoader2(this).loadFileImage(imagePath,ivScjskPersonal);

            // A cached copy named imagesettle goes into personalPhotoFiles for the final
            // submission, while a second copy named settleFrontPath is uploaded right away.
            personalPhotoFiles.put(ivScjskPersonal.getId(),new File(PhotoUtils.cacheScaledImageNamed(imagePath,personalPhotoFieldNames.get(ivScjskPersonal.getId()),this)));
            uploadSettlePhoto(203,new File(PhotoUtils.cacheScaledImageNamed(imagePath,"settleFrontPath",this)));
        }
    }
    /**
     * 图片选取（拍照和从相册选择）
     */
    public void pickPhoto(int type) {
        // Same storage-then-camera gate as openCamera. type is passed as the request code so
        // onActivityResult can tell the three slots apart.
        if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
            if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                PhotoPicker.PhotoPickerBuilder pickerBuilder = PhotoPicker.builder();
                // Limits the picker to one photo, which onActivityResult relies on when it reads
                // only the first path.
                pickerBuilder.setPhotoCount(1);
                pickerBuilder.start(this, type);
            } else {
                showPermissionSnackbar(R.string.no_permission_camera);
            }
        } else {
            showPermissionSnackbar(R.string.no_permission_storag);
        }
    }

    /**
     * The snackbar's action opens this app's system details page, where the user can grant the
     * denied permission.
     */
    private void showPermissionSnackbar(int res) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 2 and 1 match the storage and camera checks in openCamera and pickPhoto. Other
        // codes are ignored.
        switch (requestCode) {
            case 2:
                PermissionUtils.handlePermissionResult(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode, permissions, grantResults);
                break;
            case 1:
                PermissionUtils.handlePermissionResult(this, Manifest.permission.CAMERA, requestCode, permissions, grantResults);
                break;
        }
    }
    /**
     * 处理下拉菜单中对公对私的展示
     */
    private void updateTabColors() {
        // Highlights the entry for the current mode and shows its marker. An accountType other
        // than 4 or 8 leaves both entries as they were.
        if (accountType == 4) {
            tvPublic.setTextColor(getResources().getColor(R.color.color_4775f7));
            tvPersonal.setTextColor(getResources().getColor(R.color.color_333333));
            ivPublic.setVisibility(View.VISIBLE);
            ivPersonal.setVisibility(View.GONE);
        } else if (accountType == 8) {
            tvPublic.setTextColor(getResources().getColor(R.color.color_333333));
            tvPersonal.setTextColor(getResources().getColor(R.color.color_4775f7));
            ivPublic.setVisibility(View.GONE);
            ivPersonal.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Saves the downloaded template bitmap to the device album under a fixed name. A failure only
     * shows a toast.
     */
    private HttpCallback<Bitmap> bitmapCallback = new HttpCallback<Bitmap>() {
        @Override
        public void onSucceed(int what, Response<Bitmap> response) {
            Bitmap bitmap = response.get();

            ImageCompressUtils.saveToAlbum(AccountPropertyActivity.this,bitmap,"zym_authorityletter");
        }

        @Override
        public void onFailed(int what, Response<Bitmap> response) {
            ToastUtils.show(AccountPropertyActivity.this,"图片下载失败，请重试");
        }
    };

    /**
     * Shared by the full submission (what 1) and the early photo upload (what 2). The reply body
     * is JSON with rtState, rtMsrg and, for uploads, rtData.
     */
    private HttpCallback<String> submitCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            JSONObject jsonObject;
            JSONObject jsonObject1;
            // In both cases, an rtState of -1 calls autoLogin.
            switch(what){
                case 1:
                try {
                    jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    // rtState 0 opens the success screen with type company and finishes this one.
                    // 1 shows the server message. Other values are ignored.
                    if (rtState == 0){
                        Bundle bundle = new Bundle();
                        bundle.putString("type","company");
                        ActivityLauncher.launch(AccountPropertyActivity.this,bundle,AuthenticationSuccessActivity.class);
                        finish();
                    }else if (rtState == 1){
                        ToastUtils.show(AccountPropertyActivity.this,rtMsrg);
                    }else if (rtState == -1){
                        autoLogin(AccountPropertyActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                    break;
                case 2:
                    try {
                        jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1){
                            autoLogin(AccountPropertyActivity.this);
                        }else if (rtState == 0){
                            // rtData and its accountNo entry are each parsed as nested JSON. For
                            // example, a reply whose rtData holds accountNo with a non-empty
                            // number puts that number into etCardNumber.
                            String rtData = jsonObject.optString("rtData");
                            jsonObject1 = new JSONObject(rtData);
                            if (pendingRequestCode == 203){
                                String accountNo = jsonObject1.optString("accountNo");
                                jsonObject1 = new JSONObject(accountNo);
                                String number = jsonObject1.optString("number");

                              if (TextUtils.isEmpty(number)){
                                    ToastUtils.show(AccountPropertyActivity.this,"请手动输入信息！");
                                }else{
                                    etCardNumber.setText(number);
                                }
                            }
                        }else{
                            ToastUtils.show(AccountPropertyActivity.this,rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply whose nested data cannot be parsed is treated like an empty
                        // number: the user is asked to type the details.
                        ToastUtils.show(AccountPropertyActivity.this,"请手动输入信息！");
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // One message for both request codes. A failed photo upload leaves etCardNumber
            // unchanged.
            ToastUtils.show(AccountPropertyActivity.this,"加载失败请稍后再试");
        }
    };

    @Override
    public void onBackPressed() {
        // Unless the record was rejected, back asks for confirmation before leaving.
        if (!isRejected){
            showCancelDialog();
        }else{
            super.onBackPressed();
        }
    }

    private void showCancelDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("取消后已填写的信息将清空");
        // The negative button finishes the activity. The positive one only dismisses the dialog,
        // so the user stays on the form.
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
