/*
 * Collects the data for an enterprise certification: company and bank details plus up to three
 * document photos, sent in one POST. loadData shows name and ID from the passed Credentials and,
 * for a rejected application, refills the form from a Reject or UpgradeReject. onViewClicked
 * dispatches the bound clicks, onActivityResult returns photo picks and the chosen bank, and
 * submitCertification validates and sends. The picked and fromCamera flags and the imageFiles map
 * decide which images are required and whether each goes as a new file or a stored name.
 */
package com.veltavex.agentmanage.attestation;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.util.ActivityLauncher;
import app.agent.callback.BooleanCallback;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.openmpos.ChooseBankActivity;
import com.veltavex.extend.entity.BankList;
import com.veltavex.extend.entity.Credentials;
import com.veltavex.extend.entity.Reject;
import com.veltavex.extend.entity.UpgradeReject;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ButtonStateChecker;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.utils.ValidateUtils;
import com.veltavex.tools.views.CleanableEditText;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import photo.util.PhotoUtils;

/**
 * 升级认证
 */
public class UpgradeEnterpriseActivity extends BaseActivity {


    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView tvAgentName;
    TextView tvIccardnumber;
    CleanableEditText etCompanyName;
    CleanableEditText ed_lianhanghao;
    CleanableEditText ed_bianma;
    EditText editCity;
    CleanableEditText edBusinessLicenseNumber;
    ImageView imgOnOff;
    ImageView imgPh1;
    ImageView imgPh2;
    ImageView imgPh3;
    RelativeLayout rlTaxpayer;
    Button btnCommit;
    CleanableEditText edCardNo;
    CleanableEditText edPhonenumber;
    ImageView textTitleRight;
    private Credentials credentials;//账户详情
    /**
     * Prefill source when credentials report realAuth PY with companyStatus 5; submitCertification
     * also reads its stored image names in that case.
     */
    private Reject reject;
    /**
     * Prefill source when credentials report realAuth CY with companyImproveStatus 5; only read in
     * loadData.
     */
    private UpgradeReject upgradeReject;

    private BankList bankList;
    /**
     * Filled only by the bank-choice result and sent as bankid, so it stays null unless a bank is
     * chosen on this screen.
     */
    private String bankId;
    /**
     * Set from the reject data or the chosen bank; the bank code actually submitted is read from
     * ed_bianma, which is updated at the same time.
     */
    private String bankCode;
    /**
     * Sent as taxtype. It is either the default S, a value copied from the reject data, or the S
     * or C written by the toggle, and it is kept in step with taxpayerOn.
     */
    private String taxType = "S";
    /**
     * When true the tax row is visible and the tax photo becomes required at submit.
     */
    private boolean taxpayerOn = false;
    /**
     * Handles the reply to the submit request, which is queued with what = 1; other what values
     * are ignored. The body is JSON: rtState 0 opens the success screen and closes this one, 1
     * shows rtMsrg, -1 calls autoLogin. Any other state does nothing, and a parse error is only
     * printed.
     */
    private HttpCallback<String> commitCallback = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.i(result);
            switch (what) {
                case 1:
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == 0) {
                            ActivityLauncher.launch(UpgradeEnterpriseActivity.this, null, AuCommitSuccessActivity.class);
                            finish();
                        } else if (rtState == 1) {
                            ToastUtils.show(UpgradeEnterpriseActivity.this, rtMsrg);
                        } else if (rtState == -1) {
                            autoLogin(UpgradeEnterpriseActivity.this);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only a toast; the form keeps its contents so the user can tap commit again.
            ToastUtils.show(UpgradeEnterpriseActivity.this, "加载失败请稍后再试");
        }
    };
    /**
     * Photo files picked on this screen, keyed by the view id of imgPh1, imgPh2 or imgPh3; stored
     * images from a reject record are never in it.
     */
    private Map<Integer, File> imageFiles;
    /**
     * Maps the same three view ids to the multipart field names, which also serve as the names of
     * the cached copies.
     */
    private Map<Integer, String> imageFormKeys;
    /**
     * True once the licence image is available, either from the reject prefill or from a new pick;
     * checked by submitCertification.
     */
    private boolean licencePicked = false;
    private boolean openAccountPicked = false;
    private boolean taxPicked = false;
    /**
     * True only after a new pick in this session; in the reject branch of submit it chooses
     * between the new file and the stored image name.
     */
    private boolean licenceFromCamera = false;
    private boolean openAccountFromCamera = false;
    private boolean taxFromCamera = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before loadData and setupCommitButtonState, because the view
        // fields are null until then.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgradeenterprise);
        ButterKnife.bind(this);
        loadData();
        setupCommitButtonState();
    }

    /**
     * 数据加载
     */
    private void loadData() {
        // Extras are optional: without them credentials stays null, and only the title and the
        // photo key map are set up.
        textTitleCenter.setText("企业认证");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            credentials = (Credentials) bundle.get("credentials");
            reject = (Reject) bundle.get("reject");
            upgradeReject = (UpgradeReject) bundle.get("upgradeReject");
        }
        imageFiles = new HashMap<>();
        imageFormKeys = new HashMap<>();
        // Must be filled before any photo result arrives, since onActivityResult reads these names
        // for the cached files.
        imageFormKeys.put(imgPh1.getId(), "imagelicence");
        imageFormKeys.put(imgPh2.getId(), "imageopenaccount");
        imageFormKeys.put(imgPh3.getId(), "imagetax");
        if (credentials != null) {
            tvAgentName.setText(credentials.getAccountName());
            tvIccardnumber.setText(credentials.getCorporationId());
            //审核不通过
            if ("PY".equals(credentials.getRealAuth()) && "5".equals(credentials.getCompanyStatus())) {
                // The reject record replaces the name and ID just taken from credentials and fills
                // every input.
                tvAgentName.setText(reject.getCorporation());
                tvIccardnumber.setText(reject.getCorporationId());
                etCompanyName.setText(reject.getAccountName());
                edCardNo.setText(reject.getAccountNo());
                editCity.setText(reject.getBankName());
                edPhonenumber.setText(reject.getMobile());
                edBusinessLicenseNumber.setText(reject.getLicence());
                ed_bianma.setText(reject.getBankCode());
                ed_lianhanghao.setText(reject.getInterBankCode());
                taxType = reject.getTaxType();
                String imageOpenAccount = reject.getImageOpenAccount();
                String imageTax = reject.getImageTax();
                String imageLicence = reject.getImageLicence();
                String imgPrefix = credentials.getImgPrefix();
                bankCode=reject.getBankCode();
                // Stored images load from prefix plus slash plus name, so prefix p and licence
                // a.jpg give p/a.jpg.
                new ImageLoader2(this).loadImage(imgPrefix + "/" + imageLicence, imgPh1);
                new ImageLoader2(this).loadImage(imgPrefix + "/" + imageOpenAccount, imgPh2);

                // With C the tax row is shown and the stored tax image is loaded. Otherwise the
                // row is hidden and imgPh3 is cleared. In both cases the stored licence and
                // opening images count as provided, so submit can pass without new photos.
                if ("C".equals(taxType)) {
                    taxpayerOn = true;
                    rlTaxpayer.setVisibility(View.VISIBLE);
                    imgOnOff.setBackground(getResources().getDrawable(R.mipmap.list_but_open));
                    new ImageLoader2(this).loadImage(imgPrefix + "/" + imageTax, imgPh3);
                    licencePicked = true;
                    openAccountPicked = true;
                    taxPicked = true;
                } else {
                    new ImageLoader2(this).loadImage("", imgPh3);
                    taxpayerOn = false;
                    rlTaxpayer.setVisibility(View.GONE);
                    imgOnOff.setBackground(getResources().getDrawable(R.mipmap.list_but_close));
                    licencePicked = true;
                    openAccountPicked = true;
                    taxPicked = false;
                }

            }

            // Unlike the branch above, this one loads no stored images and leaves the picked flags
            // false, so every required photo must be picked again before submit.
            if ("CY".equals(credentials.getRealAuth()) && "5".equals(credentials.getCompanyImproveStatus())) {

                tvAgentName.setText(upgradeReject.getCorporation());
                tvIccardnumber.setText(upgradeReject.getCorporationId());
                etCompanyName.setText(upgradeReject.getAccountName());
                edCardNo.setText(upgradeReject.getAccountNo());
                editCity.setText(upgradeReject.getBankName());
                edPhonenumber.setText(upgradeReject.getMobile());
                edBusinessLicenseNumber.setText(upgradeReject.getLicence());
                ed_bianma.setText(upgradeReject.getBankCode());
                ed_lianhanghao.setText(upgradeReject.getInterBankCode());
                taxType = upgradeReject.getTaxType();
                bankCode=upgradeReject.getBankCode();

                if ("C".equals(taxType)) {
                    taxpayerOn = true;
                    rlTaxpayer.setVisibility(View.VISIBLE);
                    imgOnOff.setBackground(getResources().getDrawable(R.mipmap.list_but_open));

                } else {
                    new ImageLoader2(this).loadImage("", imgPh3);
                    taxpayerOn = false;
                    rlTaxpayer.setVisibility(View.GONE);
                    imgOnOff.setBackground(getResources().getDrawable(R.mipmap.list_but_close));
                }
            }

            // Initial button state for the prefilled case: all seven fields, including the bank
            // name, must be non-empty after trimming to enable the button.
            String companyname = etCompanyName.getText().toString().trim();
            String cardNo = edCardNo.getText().toString().trim();
            String bankname = editCity.getText().toString().trim();
            String phonenumber = edPhonenumber.getText().toString().trim();
            String businessLicenseNumber = edBusinessLicenseNumber.getText().toString().trim();
            String edlianhanghao = ed_lianhanghao.getText().toString().trim();
            String edbianma = ed_bianma.getText().toString().trim();

            if (!TextUtils.isEmpty(companyname) && !TextUtils.isEmpty(cardNo) && !TextUtils.isEmpty(bankname) &&
                    !TextUtils.isEmpty(phonenumber) && !TextUtils.isEmpty(businessLicenseNumber)
                    && !TextUtils.isEmpty(edlianhanghao) && !TextUtils.isEmpty(edbianma)) {
                btnCommit.setEnabled(true);
                btnCommit.setBackgroundResource(R.drawable.background_button_open);
            } else {
                btnCommit.setEnabled(false);
                btnCommit.setBackgroundResource(R.drawable.background_button_jisuan);
            }
        }
    }

    /**
     * 增值说明弹窗
     */
    private void showInvoiceTipPopup() {
        // Full-screen popup with the invoice requirement text; the confirm text view dismisses it.
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_window, null);
        //初始化一个PopupWindow实例
        final PopupWindow popupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);

        TextView tv_content1 = (TextView) popView.findViewById(R.id.tv_content1);
        TextView tv_sure = (TextView) popView.findViewById(R.id.tv_sure);

        String con = "1. 通过企业认证后，企业所获得的平台收益时，须按照国家相关税法政策和本平台规则，向本平台提供相对应的、合法的、有效的" +
                "<font color=\"#ff0000\">增值税专用发票</font>";
        // Html.fromHtml renders the font tag, so the closing phrase shows in red.
        tv_content1.setText(Html.fromHtml(con));

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 提交按钮状态
     */
    private void setupCommitButtonState() {
        // The checker watches six inputs, and editCity is not among them. The callback set here
        // only swaps the background drawable; the enabled state set by loadData is not changed in
        // this method.
        ButtonStateChecker worksSizeCheckUtil = new ButtonStateChecker();
        worksSizeCheckUtil.bindButton(btnCommit);
        worksSizeCheckUtil.watchInputs(etCompanyName, edCardNo, edPhonenumber, edBusinessLicenseNumber, ed_bianma, ed_lianhanghao);
        worksSizeCheckUtil.setCallback(new BooleanCallback() {
            @Override
            public void onResult(boolean isHasContent) {
                if (isHasContent) {
                    btnCommit.setBackgroundResource(R.drawable.background_button_open);
                } else {
                    btnCommit.setBackgroundResource(R.drawable.background_button_jisuan);
                }
            }
        });
    }

    /**
     * The handler for all eight clicks bound by the view binder. The three photo views pass
     * request codes 8, 6 and 9 to the picker, and onActivityResult uses these codes to tell which
     * slot a pick belongs to.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                showExitDialog();
                break;
            // Started with request code 1, but onActivityResult recognises the bank result by
            // resultCode 1, not by this request code.
            case R.id.edit_city:
                //选择银行
                ActivityLauncher.startForResult(this, null, ChooseBankActivity.class, 1);
                break;
            // Flips taxpayerOn and keeps taxType, the tax row's visibility and the switch image in
            // step. A tax photo picked earlier stays in imageFiles and keeps taxPicked set.
            case R.id.img_on_off:
                //切换纳税人类型
                if (taxpayerOn) {
                    rlTaxpayer.setVisibility(View.GONE);
                    imgOnOff.setBackground(getResources().getDrawable(R.mipmap.list_but_close));
                    taxType = "S";
                    taxpayerOn = false;
                } else {
                    taxType = "C";
                    rlTaxpayer.setVisibility(View.VISIBLE);
                    imgOnOff.setBackground(getResources().getDrawable(R.mipmap.list_but_open));
                    taxpayerOn = true;

                }
                break;
            case R.id.img_ph1:
                //营业执照
                checkPermissionAndPickPhoto(8);
                break;
            case R.id.img_ph2:
                //开户许可证
                checkPermissionAndPickPhoto(6);
                break;
            case R.id.img_ph3:
                //税务
                checkPermissionAndPickPhoto(9);
                break;
            case R.id.btn_commit:
                submitCertification();
                break;
            case R.id.text_title_right:
                showInvoiceTipPopup();
                break;
        }
    }

    //提交信息
    private void submitCertification() {
        // Checks run in order and stop at the first failure: the mobile number, then the required
        // photos (licence and opening permit, plus tax when taxpayerOn). Both branches post to the
        // same endpoint with the same text fields and differ only in how images are attached.
        String companyname = etCompanyName.getText().toString().trim();
        String cardNo = edCardNo.getText().toString().trim();
        String bankname = editCity.getText().toString().trim();
        String phonenumber = edPhonenumber.getText().toString().trim();
        String businessLicenseNumber = edBusinessLicenseNumber.getText().toString().trim();

        String edlianhanghao = ed_lianhanghao.getText().toString().trim();
        String edbianma = ed_bianma.getText().toString().trim();
        if (!ValidateUtils.isMobileNumber(phonenumber)) {
            ToastUtils.show(this, "请输入正确的手机号码");
            return;
        }

        if (taxpayerOn) {
            if (!licencePicked || !openAccountPicked || !taxPicked) {
                ToastUtils.show(this, "请完成图片拍照");
                return;
            }
        } else {
            if (!licencePicked || !openAccountPicked) {
                ToastUtils.show(this, "请完成图片拍照");
                return;
            }
        }
        // For a rejected PY application, each image goes as the new file if one was picked here,
        // or else as the stored name from reject. For example, re-picking only the licence sends
        // imagelicence as a file and imageopenaccount as its old name. This path reads reject, so
        // it needs that extra.
        if ("PY".equals(credentials.getRealAuth()) && "5".equals(credentials.getCompanyStatus())) {
            Request request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/crma/customer/certifacationCompany",
                    RequestMethod.POST);
            request.add("accountno", cardNo);
            request.add("accountname", companyname);
            // corporation, mobile, zsmobile and idcard come from credentials rather than the form;
            // corporation uses the account name.
            request.add("corporation", credentials.getAccountName());
            request.add("mobile", credentials.getTelephone());
            request.add("zsmobile", credentials.getZsMobile());
            request.add("bankmobile", phonenumber);
            request.add("bankname", bankname);
            request.add("licence", businessLicenseNumber);
            request.add("taxtype", taxType);
            request.add("idcard", credentials.getCorporationId());
            request.add("bankid", bankId);
            request.add("bankcode", edbianma);
            request.add("interbankcode", edlianhanghao);

            String imageOpenAccount = reject.getImageOpenAccount();
            String imageTax = reject.getImageTax();
            String imageLicence = reject.getImageLicence();

            if (taxpayerOn) {
                File imagelicencefile = imageFiles.get(imgPh1.getId());
                if (licenceFromCamera) {
                    request.add("imagelicence", new FileBinary(imagelicencefile));
                } else {
                    request.add("imagelicence", imageLicence);
                }
                File imageopenaccountfile = imageFiles.get(imgPh2.getId());
                if (openAccountFromCamera) {
                    request.add("imageopenaccount", new FileBinary(imageopenaccountfile));
                } else {
                    request.add("imageopenaccount", imageOpenAccount);
                }

                File imagetaxfile = imageFiles.get(imgPh3.getId());
                if (taxFromCamera) {
                    request.add("imagetax", new FileBinary(imagetaxfile));
                } else {
                    request.add("imagetax", imageTax);
                }

            } else {
                File imagelicencefile = imageFiles.get(imgPh1.getId());
                if (licenceFromCamera) {
                    request.add("imagelicence", new FileBinary(imagelicencefile));
                } else {
                    request.add("imagelicence", imageLicence);
                }
                File imageopenaccountfile = imageFiles.get(imgPh2.getId());
                if (openAccountFromCamera) {
                    request.add("imageopenaccount", new FileBinary(imageopenaccountfile));
                } else {
                    request.add("imageopenaccount", imageOpenAccount);
                }
                // Without taxpayer status imagetax is sent as an empty value.
                request.add("imagetax", "");
            }
            // what = 1 matches the case handled in commitCallback.
            request(1, request, commitCallback, true, true);

        } else {

            Request request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/crma/customer/certifacationCompany",
                    RequestMethod.POST);
            request.add("accountno", cardNo);
            request.add("accountname", companyname);
            request.add("corporation", credentials.getAccountName());
            request.add("mobile", credentials.getTelephone());
            request.add("zsmobile", credentials.getZsMobile());
            request.add("bankmobile", phonenumber);
            request.add("bankname", bankname);
            request.add("licence", businessLicenseNumber);
            request.add("taxtype", taxType);
            request.add("idcard", credentials.getCorporationId());
            request.add("bankid", bankId);
            request.add("bankcode", edbianma);
            request.add("interbankcode", edlianhanghao);
            // Only photos picked on this screen are attached, each under its field name from
            // imageFormKeys. A tax photo picked before switching taxpayer status off is still in
            // the map and is sent.
            Set<Integer> set = imageFiles.keySet();
            for (Integer key : set) {
                request.add(imageFormKeys.get(key), new FileBinary(imageFiles.get(key)));
            }
            request(1, request, commitCallback, true, true);
        }
    }


    /**
     * 权限判断拍照
     */
    public void checkPermissionAndPickPhoto(final int requestCode) {

        // Storage is checked before camera, with request codes 2 and 1, which
        // onRequestPermissionsResult maps back to each permission. If either check fails, a
        // snackbar is shown and no picker opens.
        if (PermissionUtils.checkPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                2)) {
            if (PermissionUtils.checkPermission(this,
                    Manifest.permission.CAMERA,
                    1)) {
                // Limited to one photo; the requestCode chosen in onViewClicked comes back in
                // onActivityResult.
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

    /**
     * 显示权限弹框
     */
    private void showPermissionSnackbar(int res) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens this app's details page in system settings, where a denied permission can
                // be granted.
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                UpgradeEnterpriseActivity.this.startActivity(intent);
            }
        });
        snackbar.show();
    }

    /**
     * 对应Activity中的onRequestPermissionsResult
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 1 and 2 match the codes passed to checkPermission for camera and storage; other
        // codes are left to the superclass.
        switch (requestCode) {
            case 1: {
                PermissionUtils.handlePermissionResult(this, Manifest.permission.CAMERA, requestCode, permissions, grantResults);
                break;
            }
            case 2: {
                PermissionUtils.handlePermissionResult(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode, permissions, grantResults);
                break;
            }
        }
    }

    /**
     * 拍照回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo picks and the bank choice share this callback and are told apart by resultCode. A
        // picker result uses RESULT_OK, which is -1, and the bank chooser returns 1, so at most
        // one of the two blocks runs.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // With one photo allowed, only the first entry is used. The view shows the
                // original file, while the cached copy named after the field key is what gets
                // uploaded.
                List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                switch (requestCode) {
                    case 8:
                        // 营业执照
                        String cacheUrl = PhotoUtils.cacheScaledImageNamed(
                                photos.get(0), imageFormKeys.get(imgPh1.getId()), this);
                        Log.e("cacheUrl--", cacheUrl);
                        File file = new File(cacheUrl);
                        String path = file.getPath();
                        Log.e("path--", path);
                        imageFiles.put(
                                imgPh1.getId(), file);
                        new ImageLoader2(this).loadFileImage(photos.get(0), imgPh1);
                        licencePicked = true;
                        licenceFromCamera = true;
                        break;
                    case 6:
                        // 开户许可证

                        imageFiles.put(
                                imgPh2.getId(),
                                new File(PhotoUtils.cacheScaledImageNamed(
                                        photos.get(0), imageFormKeys.get(imgPh2.getId()), this)));
                        new ImageLoader2(this).loadFileImage(photos.get(0), imgPh2);
                        openAccountPicked = true;
                        openAccountFromCamera = true;
                        break;
                    case 9:
                        //税务
                        imageFiles.put(imgPh3.getId(),
                                new File(PhotoUtils.cacheScaledImageNamed(
                                        photos.get(0), imageFormKeys.get(imgPh3.getId()), this)));
                        new ImageLoader2(this).loadFileImage(photos.get(0), imgPh3);
                        taxPicked = true;
                        taxFromCamera = true;
                        break;
                }
            } else {
                // A RESULT_OK without data sets no flag, so the photo stays missing for submit.
                ToastUtils.show("请重新拍摄该照片");
            }
        }
        // 选择银行返回
        if (resultCode == 1) {
            // Read regardless of requestCode. The bank code is also written to ed_bianma, which is
            // what submit sends as bankcode.
            bankList = (BankList) data.getSerializableExtra("banklist");
            editCity.setText(bankList.getBankName());
            bankId = bankList.getBankId() + "";
            bankCode = bankList.getRealNameBankCode();
            ed_bianma.setText(bankCode);

        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirm dialog as the title back button instead of closing at
        // once.
        showExitDialog();
    }

    /**
     * The negative button leaves: it posts the string 1 on the default EventBus and then finishes.
     * The positive button only closes the dialog and keeps the form.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("取消后已填写的信息将清空");
        builder.setNegativeButton("取消",  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EventBus.getDefault().post("1");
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
