/*
 * Shows the details of one Machine passed in the launching Intent. onCreate inflates the layout
 * and has ButterKnife fill the view fields, and only then calls showMachineDetails, which reads
 * the Machine extra and writes its values into those fields. The machine's flag string picks which
 * of three status panels is visible and what text it shows, while the shared detail rows are
 * filled for every flag. The back button closes the screen through onClick.
 */
package com.veltavex.agentmanage.mposarea;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.Machine;
import com.veltavex.tools.views.NumberRunningTextView;

public class MposDetailsActivity extends BaseActivity {

    /**
     * These view fields are assigned and cleared directly by MposDetailsActivity$$ViewBinder, so
     * they must not be private.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;

    NumberRunningTextView textTransactionMoney;
    TextView textMachineNum;
    TextView textMerchantNum;
    TextView textMerchantType;
    TextView textPartnerName;
    TextView textOpenTime;
    TextView textJihuoStopTime;
    TextView textHouyueStopTime;

    TextView textStateTwo;
    TextView textHuoyueTimeTwo;
    TextView textJihuoTimeTwo;
    RelativeLayout relaTwo;

    TextView textStateOne;
    TextView textTimeOne;
    RelativeLayout relaOne;

    TextView textStatezero;
    RelativeLayout relaZero;
    TextView textDaijihuoInfo;


    /**
     * Holds the Machine read from the Intent in showMachineDetails.
     */
    private Machine machine;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mposdetails);
        // Binding must come before showMachineDetails, because until bind runs every view field is
        // still null.
        ButterKnife.bind(this);

        showMachineDetails();
    }

    /*
     *  显示pos机详情
     */
    private void showMachineDetails() {
        textTitleCenter.setText("详情");
        // Precondition: the Intent extras must hold a Machine under "machineList"; a value of
        // another type makes the cast throw ClassCastException.
        machine = (Machine) getIntent().getExtras().get("machineList");
        // A null flag makes this String switch throw NullPointerException. Flags "1" and "3" show
        // relaZero, flags "2", "4" and "6" show relaOne with the activation date, and "5" shows
        // relaTwo with both dates. "0" or any unlisted value changes no visibility, so the
        // layout's defaults remain.
        switch (machine.getFlag()) {
            case "0":

                break;
            case "1":
                relaZero.setVisibility(View.VISIBLE);
                relaOne.setVisibility(View.GONE);
                relaTwo.setVisibility(View.GONE);
                textStatezero.setText("待激活");
                textDaijihuoInfo.setVisibility(View.VISIBLE);
                // For example, with getDeadLineDay 5 and getJhSurplusMoney 200, the text reads
                // 距离激活还剩下5天，需交易金额：200元.
                textDaijihuoInfo.setText("距离激活还剩下"+machine.getDeadLineDay() + "天，需交易金额：" + machine.getJhSurplusMoney()+"元");
                break;
            case "2":
                relaZero.setVisibility(View.GONE);
                relaOne.setVisibility(View.VISIBLE);
                relaTwo.setVisibility(View.GONE);
                textStateOne.setText("已激活");
                textTimeOne.setText("激活时间：" + machine.getJhDate());
                break;
            case "3":
                relaZero.setVisibility(View.VISIBLE);
                relaOne.setVisibility(View.GONE);
                relaTwo.setVisibility(View.GONE);
                textStatezero.setText("激活失效");
                break;
            case "4":
                relaZero.setVisibility(View.GONE);
                relaOne.setVisibility(View.VISIBLE);
                relaTwo.setVisibility(View.GONE);
                textStateOne.setText("待活跃");
                textTimeOne.setText("激活时间：" + machine.getJhDate());
                break;
            case "5":
                relaZero.setVisibility(View.GONE);
                relaOne.setVisibility(View.GONE);
                relaTwo.setVisibility(View.VISIBLE);
                textStateTwo.setText("活跃");
                textHuoyueTimeTwo.setText("活跃时间：" + machine.getHyDate());
                textJihuoTimeTwo.setText("激活时间：" + machine.getJhDate());
                break;
            case "6":
                relaZero.setVisibility(View.GONE);
                relaOne.setVisibility(View.VISIBLE);
                relaTwo.setVisibility(View.GONE);
                textStateOne.setText("活跃失效");
                textTimeOne.setText("激活时间：" + machine.getJhDate());
                break;
        }
        // These rows are filled after the switch, so they are set whatever the flag is.
        textTransactionMoney.setContent(machine.getSumAmount());
        textMachineNum.setText(machine.getSerial());
        textMerchantNum.setText(machine.getMerchantNo());
        textMerchantType.setText(machine.getInsertType());
        textPartnerName.setText(machine.getAgentName());
        textOpenTime.setText(machine.getOpenDate());
        textJihuoStopTime.setText(machine.getJhDeadLine());
        textHouyueStopTime.setText(machine.getHyDeadLine());
    }

    /**
     * Called by the binder's debounced listener on the back button; finish closes this activity.
     */
    public void onClick() {
        finish();
    }


}
