/*
 * Shows one profit record passed in by the list screen and explains its figures in a dialog.
 * initView reads the inType and ShareProfit extras, formats the amounts to two decimals with empty
 * amounts counted as zero, and fills the text views. inType chooses the identifier row: "2" shows
 * the merchant number under a phone-number label and hides the machine-type row, while "1" shows
 * the SN or the merchant number depending on machine type. onClick reads the same inType to choose
 * the reminder dialog's text.
 */
package com.veltavex.agentmanage.shareprofit;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.ShareProfit;
import com.veltavex.tools.views.NumberRunningTextView;

//分润明细
public class SProfitDetailActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    ImageView ivReminder;
    NumberRunningTextView textMoney;
    TextView textMySProfit;
    TextView textXiajiSProfit;
    TextView textTranMoney;
    TextView textProceduresMoney;
    TextView textMerchantNo;
    TextView textMachineType;
    TextView textSignPartner;
    TextView textTranTime;
    TextView textSProfitTime;
    TextView tvMerchantNo;
    LinearLayout linearMachineType;

    /**
     * Set from the intent in initView; onClick relies on it, so initView must run first.
     */
    private String inType;
    private ShareProfit shareProfit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sprofitdetail);
        // Binds the fields before initView writes to them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        textTitleCenter.setText("明细详情");
        inType = getIntent().getStringExtra("inType");
        // The key matches the one NocardProfitListActivity uses when it starts this screen.
        shareProfit = (ShareProfit) getIntent().getExtras().getSerializable("shareProfitList");
        // Empty amounts become "0" so that parseDouble below does not throw on them.
        String ProfitAmount = TextUtils.isEmpty(shareProfit.getProfitAmount()) ? "0" : shareProfit.getProfitAmount();
        String ProfitOutAmount = TextUtils.isEmpty(shareProfit.getProfitOutAmount()) ? "0" : shareProfit.getProfitOutAmount();
        // The running-number view gets the raw profit amount, without the empty-to-zero
        // substitution.
        textMoney.setContent(shareProfit.getProfitAmount());
        // My profit is total profit minus the amount passed down; for example, 12.50 and 4.25 give
        // 8.25, printed with two decimals.
        textMySProfit.setText(String.format("%.2f", Double.parseDouble(ProfitAmount) - Double.parseDouble(ProfitOutAmount)));
        // Applies the same empty-to-zero rule inline for the downstream share, so 4 prints as
        // 4.00.
        textXiajiSProfit.setText(String.format("%.2f", Double.parseDouble(TextUtils.isEmpty(shareProfit.getProfitOutAmount()) ? "0" : shareProfit.getProfitOutAmount())));
        textTranMoney.setText(String.format("%.2f", Double.parseDouble(TextUtils.isEmpty(shareProfit.getAmount()) ? "0" : shareProfit.getAmount())));
        textProceduresMoney.setText(String.format("%.2f", Double.parseDouble(TextUtils.isEmpty(shareProfit.getFee()) ? "0" : shareProfit.getFee())));
        textMachineType.setText(shareProfit.getMacTypeDesc());
        textSignPartner.setText(shareProfit.getAgentName());
        textTranTime.setText(shareProfit.getTransDate());
        textSProfitTime.setText(shareProfit.getProfitDate());
        // inType "2" comes from the no-card list; any value other than "1" or "2" leaves the
        // identifier label and value as the layout sets them.
        if (inType.equals("2")) {
            tvMerchantNo.setText("手机号");
            textMerchantNo.setText(shareProfit.getMerchantNo());
            linearMachineType.setVisibility(View.GONE);//2为无卡分润
        } else if (inType.equals("1")) {
            // Machine type "8" is identified by its SN, and every other type by its merchant
            // number.
            if ("8".equals(shareProfit.getMacType())) {
                tvMerchantNo.setText("SN编号");
                textMerchantNo.setText(shareProfit.getSn());
            } else {
                textMerchantNo.setText(shareProfit.getMerchantNo());
                tvMerchantNo.setText("商户号");
            }
        }
    }

    /**
     * Receives both clicks bound by the view binder; the case labels are the same ids the binder
     * used.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.iv_reminder:
                // Each inType has its own explanation text; any other value shows no dialog.
                if (inType.equals("1")) {
                    AlertDialog.Builder dialog_tips = new AlertDialog.Builder(this);
                    dialog_tips.setTitle("温馨提示");
                    dialog_tips.setMessage("1，手续费分润为平台依据您本身的政策而计算出的您从商户手续费中获取的金额；\n" +
                            "2，业务成本为平台依据您给合作伙伴设置的政策而计算出的您在业务推广上形成的成本；\n" +
                            "3，我的分润=手续费分润-业务成本，在此版块仅作数据参考。您在平台的最终收益应为扣除平台服务费后的“我的收益”金额，可在我的资产页面查询。\n");
                    dialog_tips.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only closes the dialog; no other state changes.
                            dialog.dismiss();
                        }
                    });
                    AlertDialog reminder = dialog_tips.create();
                    reminder.show();
                } else if (inType.equals("2")) {
                    AlertDialog.Builder dialog_tips = new AlertDialog.Builder(this);
                    dialog_tips.setTitle("温馨提示");
                    dialog_tips.setMessage("1、总分润：根据您的执行政策计算得出的总分润收入\n" +
                            "2、下级分润：根据下级政策计算得出需支出给下级的分润\n" +
                            "3、我的分润：我的实际分润收入\n" +
                            "4、“0”代表计算出的分润金额为0\n");
                    dialog_tips.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog reminder = dialog_tips.create();
                    reminder.show();
                }
                break;
        }
    }
}
