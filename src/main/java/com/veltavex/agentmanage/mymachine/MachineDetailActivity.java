/*
 * Shows one terminal's details: it reads a serialized MachineNo and a mactype string from the
 * launching intent, then fills the type, terminal number, agent name and in-date text views.
 */
package com.veltavex.agentmanage.mymachine;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.MachineNo;

/**
 * 终端详情
 */

public class MachineDetailActivity extends BaseActivity {

    ImageButton imageTitleBack;

    TextView textTitleCenter;

    TextView textMacType;

    TextView textTerminalNum;

    TextView textAgentName;

    TextView textRuKuTime;

    private MachineNo machineNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machinedetail);
        // Views must be bound before showMachineInfo writes to them.
        ButterKnife.bind(this);

        showMachineInfo();
    }

    private void showMachineInfo() {
        textTitleCenter.setText("终端信息");
        // The launching intent must carry a MachineNo under the key machineNo, since its getters
        // are called directly below.
        machineNo = (MachineNo) getIntent().getSerializableExtra("machineNo");
        String mactype = getIntent().getStringExtra("mactype");
        // Any mactype other than "8", including a missing extra that reads as null, gets the
        // second label.
        if ("8".equals(mactype)) {
            textMacType.setText("收款宝");
        } else {
            textMacType.setText("收款宝（19年活动）");
        }
        textTerminalNum.setText(machineNo.getPsamNo());
        textAgentName.setText(machineNo.getAgentName());
        textRuKuTime.setText(machineNo.getInDate());
    }

    /**
     * Reached only through the back-button listener set in the binder.
     */
    public void onClick() {
        finish();
    }
}
