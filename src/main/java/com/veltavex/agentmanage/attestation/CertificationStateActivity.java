/*
 * Shows the signed-in agent's profile and enterprise certification state, using Credentials,
 * Reject and UpgradeReject objects passed as launch extras plus values kept in SharedPrefs.
 * onCreate inflates the layout and binds the views with ButterKnife before loadCredentials, which
 * fills those views and would otherwise find them null. Clicks come back through onViewClicked. It
 * handles going back, expanding the details and opening the change-phone, enterprise-upgrade or
 * rejection-details screens, and it passes the same three objects on to the next screen.
 */
package com.veltavex.agentmanage.attestation;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.common.util.ActivityLauncher;
import app.agent.callback.PopupWindowListener;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.Credentials;
import com.veltavex.extend.entity.Reject;
import com.veltavex.extend.entity.UpgradeReject;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;

/**
 * The view fields are package-private so the binder class in this package can assign and clear
 * them.
 */
public class CertificationStateActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    RelativeLayout rlDataDatum;
    LinearLayout llDataDatum;
    TextView tvUpgrade;
    Toolbar toolbar;
    LinearLayout linearState;
    LinearLayout linearTotalSPTop;
    TextView tvUsername;
    TextView textPhone;
    TextView tvJobNumber;
    TextView tvAgencyNumber;
    TextView tvPhoneNumber;
    TextView tvCountNumber;
    TextView tvZiliao;
    TextView tvIdcard;
    TextView tvReservedNumber;
    TextView tvSellType;
    TextView tvMysuperior;
    ImageView ivImg;
    TextView tvState;
    ImageView imgUpgrade;
    TextView textLook;
    /**
     * All three stay null when the launch intent carries no extras.
     */
    private Credentials credentials;
    private Reject reject;
    private UpgradeReject upgradeReject;
    private String userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificationstate);
        ButterKnife.bind(this);
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        loadCredentials();
    }

    private void loadCredentials() {
        Bundle bundle = getIntent().getExtras();
        // With missing or empty extras nothing is read, so the credentials block below is skipped
        // and the views keep their layout text.
        if (bundle != null && bundle.size() > 0) {
            credentials = (Credentials) bundle.get("credentials");
            reject = (Reject) bundle.get("reject");
            upgradeReject = (UpgradeReject) bundle.get("upgradeReject");
        }
        // The stored flag defaults to "0" when unset, so the upgrade entry is hidden unless some
        // other value has been saved.
        userType = (String) SharedPrefs.getPref(this, SharedPrefs.companyControlKey, "0");
        if ("0".equals(userType)) {//不显示
            imgUpgrade.setVisibility(View.GONE);
            tvUpgrade.setVisibility(View.GONE);
        } else {//显示
            imgUpgrade.setVisibility(View.VISIBLE);
            tvUpgrade.setVisibility(View.VISIBLE);
        }
        // The stored user name is what fills the phone field below.
        String username = (String) SharedPrefs.getPref(this, SharedPrefs.userNameKey, "");
        textTitleCenter.setText("我的资料");
        if (credentials != null) {
            String realAuth = credentials.getRealAuth();
            String companyStatus = credentials.getCompanyStatus();
            // A rejected enterprise certification also saves "1" under the reject key for other
            // screens to read. It hides the upgrade entry even when the flag above showed it, and
            // it reveals the link to the rejection details.
            if ("PY".equals(realAuth) && "5".equals(companyStatus)) {//驳回
                SharedPrefs.putPref(this, SharedPrefs.cyIsRejectKey, "1");
                ivImg.setBackgroundResource(R.mipmap.failure_photo);
                tvState.setText("企业认证被驳回");
                imgUpgrade.setVisibility(View.GONE);
                tvUpgrade.setVisibility(View.GONE);
                textLook.setVisibility(View.VISIBLE);
            } else if ("PY".equals(credentials.getRealAuth()) && "2".equals(companyStatus)) {//审核中
                ivImg.setBackgroundResource(R.mipmap.top_zt_shz);
                tvState.setText("企业认证审核中");
                imgUpgrade.setVisibility(View.GONE);
                tvUpgrade.setVisibility(View.GONE);
            }
            tvUsername.setText(credentials.getAccountName());
            textPhone.setText(username);
            tvJobNumber.setText(credentials.getUserName());
            tvAgencyNumber.setText(credentials.getAgentId());
            tvPhoneNumber.setText(credentials.getZsMobile());
            String accountNo = credentials.getAccountNo();
            // Only the last four characters are shown, e.g. "6222020012345678" gives "5678", shown
            // after the bank name; a value shorter than four leaves the text unset.
            if (accountNo != null && accountNo.length() >= 4) {
                String accountNo1 = accountNo.substring(accountNo.length() - 4, accountNo.length());
                tvCountNumber.setText(credentials.getBank() + "(尾号" + accountNo1 + ")");
            }
            // Masks 3+11+4 digits, e.g. "110101199001011234" becomes "110***********1234"; a value
            // with no 18-digit run is shown unchanged.
            tvIdcard.setText(credentials.getCorporationId().replaceAll("(\\d{3})\\d{11}(\\d{4})", "$1***********$2"));
            // Masks 3+4+4 digits, e.g. "13812345678" becomes "138****5678".
            tvReservedNumber.setText(credentials.getTelephone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            tvSellType.setText(credentials.getCorpTypeDesc());
            tvMysuperior.setText(credentials.getParentName());
        }


    }

    /**
     * The bundle is built on every click, even for cases that never use it, and may hold null
     * values when the extras were absent.
     */
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("credentials", credentials);
        bundle.putSerializable("reject", reject);
        bundle.putSerializable("upgradeReject", upgradeReject);
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.rl_data_datum://展开全部资料
                // Swaps the collapsed row for the full details panel; nothing in this class
                // collapses it again.
                rlDataDatum.setVisibility(View.GONE);
                llDataDatum.setVisibility(View.VISIBLE);
                break;
            case R.id.img_amend://修改手机号
                // The change-phone screen is opened without the bundle.
                ActivityLauncher.launch(this, null, ChangePhoneNumberActivity.class);
                break;

            case R.id.tv_upgrade://升级企业
                // Upgrade is offered only when switchType is "Y"; null credentials or any other
                // value shows the notice dialog instead.
                if (credentials != null && "Y".equals(credentials.getSwitchType())) {
                    ActivityLauncher.launch(this, bundle, UpgradeEnterpriseWebViewActivity.class);
                } else {
                    new ConfirmDialog(this, "提示", "抱歉！您的账户暂不可升级为企业账户，请联系“在线客服”或拨打400-000-0000咨询详情。",
                            "否","我知道了", true, false, new PopupWindowListener() {
                        @Override
                        public void onPopupWindow(PopupWindow popupWindow) {
                            // The dialog's listener just closes the popup it is given.
                            popupWindow.dismiss();
                        }
                    });
                }
                break;
            // Opens the rejection details with all three objects, which that screen reads from the
            // bundle.
            case R.id.text_look:
                //查看驳回详情
                ActivityLauncher.launch(this,bundle, AuthenticationFailedActivity.class);
                break;
        }
    }
}
