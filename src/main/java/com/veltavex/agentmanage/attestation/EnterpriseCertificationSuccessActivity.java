/*
 * Shows an enterprise's account details and reacts to taps on its header and detail rows. onCreate
 * binds the layout's views into the fields and fits the status bar to the toolbar. It then calls
 * initData, which reads a Credentials object from the launching intent's extras together with two
 * stored preferences. From these, initData fills the text fields, masks the ID and phone numbers,
 * may record flags in SharedPrefs and decides whether the change-category controls are shown.
 * onViewClicked, reached through the binder's listeners, closes the screen, opens other screens or
 * expands the detail panel.
 */
package com.veltavex.agentmanage.attestation;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.drawcash.CommitPtotoActivity;
import com.veltavex.extend.entity.Credentials;
import com.veltavex.extend.entity.Reject;
import com.veltavex.extend.entity.UpgradeReject;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;

// 企业资料详情
public class EnterpriseCertificationSuccessActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    Toolbar toolbar;
    LinearLayout linearState;
    LinearLayout linearTotalSPTop;
    TextView tvCompanyName;
    TextView textPhone;
    TextView tvJobNumber;
    TextView tvAgencyNumber;
    TextView tvPhoneNumber;
    TextView tvLince;
    TextView tvType;
    TextView tvChange;
    ImageView imgChange;
    TextView tvCountNumber;
    TextView tvZiliao;
    RelativeLayout rlDataDatum;
    TextView tvIdcard;
    TextView tvReservedNumber;
    TextView tvSellType;
    TextView tvMysuperior;
    LinearLayout llDataDatum;
    TextView enterpriseProperty;
    ImageView imgAmend;


    /**
     * Read from the extras in initData. It stays null when there are no extras or no "credentials"
     * entry, and then initData leaves every view, title included, as the layout defines it.
     */
    private Credentials credentials;
    /**
     * Value stored under companyControlKey, defaulting to "0" when unset; "0" hides the
     * change-category controls in both decision blocks of initData.
     */
    private String authStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entersueesss);
        // Binding must come before the StatusBarUtils calls and initData, because they use toolbar
        // and the other fields.
        ButterKnife.bind(this);
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initData();

    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        Reject reject = null;
        UpgradeReject upgradeReject = null;
        // Each get is cast directly, so a value of another type stored under one of these keys
        // throws ClassCastException. A missing key yields null.
        if (bundle != null && bundle.size() > 0) {
            credentials = (Credentials) bundle.get("credentials");
            reject = (Reject) bundle.get("reject");
            upgradeReject = (UpgradeReject) bundle.get("upgradeReject");
        }
        // Shown as the phone line; it is an empty string when no user name has been stored.
        String username = (String) SharedPrefs.getPref(this, SharedPrefs.userNameKey, "");
        authStatus = (String) SharedPrefs.getPref(this, SharedPrefs.companyControlKey, "0");

        if (credentials != null) {
            // Checked on its own, outside the chain below, so cyIsSuccessKey can be set in the
            // same pass as one of the upgrade flags.
            if ("CY".equals(credentials.getRealAuth()) && "4".equals(credentials.getCompanyStatus())) {
                SharedPrefs.putPref(this, SharedPrefs.cyIsSuccessKey, "1");
            }
            // Only the first matching branch runs. The three improve-status cases need realAuth
            // "CY"; otherwise authStatus alone chooses between hiding the change controls and
            // showing them with the change-category label. In the two flag-setting branches the
            // views keep their layout appearance.
            if ("CY".equals(credentials.getRealAuth()) && "5".equals(credentials.getCompanyImproveStatus())) {
                SharedPrefs.putPref(this, SharedPrefs.isUpgradeKey, "1");
            } else if ("CY".equals(credentials.getRealAuth()) && "4".equals(credentials.getCompanyImproveStatus())) {
                SharedPrefs.putPref(this, SharedPrefs.isUpgradeSuccessKey, "1");

            } else if ("CY".equals(credentials.getRealAuth()) && "2".equals(credentials.getCompanyImproveStatus())) {
                imgChange.setBackgroundResource(R.mipmap.top_zt_shz);
                tvChange.setText("审核中");
                tvChange.setTextColor(getResources().getColor(R.color.color_ffcf57));
            } else if ("0".equals(authStatus)) {
                imgChange.setVisibility(View.GONE);
                tvChange.setVisibility(View.GONE);
            } else {
                imgChange.setVisibility(View.VISIBLE);
                tvChange.setVisibility(View.VISIBLE);
                imgChange.setBackgroundResource(R.mipmap.zhanghu_icon_shengji);
                tvChange.setText("变更类别");
                tvChange.setTextColor(getResources().getColor(R.color.color_00CCA8));
            }
            textTitleCenter.setText("我的资料");
            tvCompanyName.setText(credentials.getAccountName());
            textPhone.setText(username);
            tvJobNumber.setText(credentials.getUserName());
            tvAgencyNumber.setText(credentials.getAgentId());
            tvPhoneNumber.setText(credentials.getZsMobile());
            tvLince.setText(credentials.getLicence());//营业执照
            String taxType = credentials.getTaxType();
            Log.e("taxType-----",String.valueOf(taxType));
            // This block sets the visibility of imgChange and tvChange in every case, so it
            // replaces whatever visibility the chain above chose; only the text, colour and
            // background set there remain. Example: improve status "2" with authStatus "1" and
            // taxType "C" keeps the in-review text but hides both views.
            if ("0".equals(authStatus)) {
                imgChange.setVisibility(View.GONE);
                tvChange.setVisibility(View.GONE);
                if ("C".equals(taxType)) {
                    //一般纳税人
                    enterpriseProperty.setText("一般纳税人");

                } else {
                    enterpriseProperty.setText("小规模企业");

                }
            } else if ("C".equals(taxType)) {
                //一般纳税人
                enterpriseProperty.setText("一般纳税人");
                tvChange.setVisibility(View.GONE);
                imgChange.setVisibility(View.GONE);
            } else {
                enterpriseProperty.setText("小规模企业");
                //小规模企业
                tvChange.setVisibility(View.VISIBLE);
                imgChange.setVisibility(View.VISIBLE);
            }

            String accountNo = credentials.getAccountNo();
            // Shows the bank name with the account's last four digits. For example, accountNo
            // "6222000012345678" gives bank + "(尾号5678)". A null or shorter number leaves the text
            // as it was.
            if (accountNo != null && accountNo.length() >= 4) {
                tvCountNumber.setText(credentials.getBank() + "(尾号" + accountNo.substring(accountNo.length() - 4, accountNo.length()) + ")");//账号信息
            }
            // Masks the middle eleven of eighteen consecutive digits, so "123456789012345678"
            // becomes "123***********5678". A value without eighteen consecutive digits, such as
            // one ending in a letter, is shown unmasked.
            String idcard = credentials.getCorporationId().replaceAll("(\\d{3})\\d{11}(\\d{4})", "$1***********$2");
            tvIdcard.setText(idcard);//身份证号
            // Same masking for eleven digits: "12345678901" becomes "123****8901", and a value
            // with no eleven-digit run is shown as is.
            String phone = credentials.getTelephone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tvReservedNumber.setText(phone);//手机号
            tvSellType.setText(credentials.getCorpTypeDesc());
            tvMysuperior.setText(credentials.getParentName());//我的上级
        }
    }


    /**
     * Reached only through the binder's listeners on the four clickable views; an unmatched id
     * does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.tv_change:
                // Opens the next screen without closing this one, unlike the back button.
                ActivityLauncher.launch(this, null, CommitPtotoActivity.class);
                break;
            case R.id.img_amend:

                ActivityLauncher.launch(this, null, ChangePhoneNumberActivity.class);


                break;
            case R.id.rl_data_datum:
                // Swaps the collapsed row for the full detail panel; no branch here hides the
                // panel again.
                rlDataDatum.setVisibility(View.GONE);
                llDataDatum.setVisibility(View.VISIBLE);

                break;
        }
    }
}
