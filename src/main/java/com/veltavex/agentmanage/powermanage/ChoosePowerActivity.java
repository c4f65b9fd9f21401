/*
 * Shows an agent's three permission states and lets the user start a change request for one of
 * them. onCreate binds the views, and showCurrentStates reads the agent from the "myagent" extra.
 * It then labels profit withdrawal, merchant onboarding and profit calculation as closed or open.
 * Tapping a row records a power type and opens CommitPowerActivity with the agent. The right-hand
 * title text shows an explanatory dialog, and the back button closes the screen.
 */
package com.veltavex.agentmanage.powermanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.agent.callback.PopupWindowListener;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.MyAgent;
import com.veltavex.tools.utils.ConfirmDialog;

/**
 * 描述: 权限管理页
 */
public class ChoosePowerActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textDrawMoneyState;
    TextView textMerInNetState;
    TextView textShareProfit;
    LinearLayout linearShareProfit;
    /**
     * Set in showCurrentStates and passed unchanged to the commit page.
     */
    private MyAgent agent;
    /**
     * Holds "1", "2" or "3" for withdrawal, onboarding or profit calculation. It is set only by a
     * row click and is read by openCommitPage.
     */
    private String powerType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosepower);
        ButterKnife.bind(this);
        showCurrentStates();
    }

    private void showCurrentStates() {
        textTitleCenter.setText("权限管理");
        agent = (MyAgent) getIntent().getSerializableExtra("myagent");
        // A flag of "1" shows the closed label and any other value shows open; the same rule
        // applies to the next two flags.
        if (agent.getNoWithDraw().equals("1")) {//分润提现  1:关闭
            textDrawMoneyState.setText("当前状态: 关闭");
        } else {
            textDrawMoneyState.setText("当前状态: 开启");
        }
        if (agent.getNoEntry().equals("1")) {//商户入网  1:关闭
            textMerInNetState.setText("当前状态: 关闭");
        } else {
            textMerInNetState.setText("当前状态: 开启");
        }
        if (agent.getNoProfit().equals("1")) {//分润计算  1:关闭
            textShareProfit.setText("当前状态: 关闭");
        } else {
            textShareProfit.setText("当前状态: 开启");
        }
    }

    /**
     * This handler receives clicks from all five views the binder wires and tells them apart by
     * id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.lienar_drawMoneyState:
                // The type is assigned before openCommitPage because that method reads the field
                // instead of taking a parameter.
                powerType = "1";
                openCommitPage();
                break;
            case R.id.linear_merInNetState:
                powerType = "2";
                openCommitPage();
                break;
            case R.id.linear_share_profit:
                powerType = "3";
                openCommitPage();
                break;
            case R.id.text_title_right:
                // The dialog text describes what happens once an open or close request for each
                // permission is approved, with profit calculation also affecting the agent's
                // partners.
                String content="【分润提现】\n" +
                        "1、关闭申请审核通过后，此账号提款功能实时关闭，请谨慎操作。\n" +
                        "2、开通申请审核通过后，此账号提款功能实时恢复，可正常进行提款，请谨慎操作。\n" +
                        "\n" +
                        "【商户入网】\n" +
                        "1、关闭申请审核通过后，此账号的商户入网功能实时关闭，请谨慎操作。\n" +
                        "2、开通申请审核通过后，此账号的商户入网功能实时恢复，请谨慎操作。\n" +
                        "\n" +
                        "【分润计算】\n" +
                        "1、关闭申请审核通过后，此账号以及其所有合作伙伴的收益计算将即刻停止，且关闭期间的交易将永久无法通过平台进行计算。请谨慎操作。\n" +
                        "2、开通申请审核通过后，此账号以及其所有合作伙伴的收益计算将即刻开始，以各账号的当前正在执行的政策为准由平台结算实时收益。请谨慎操作。";
                new ConfirmDialog(this, "温馨提示", content, "否", "我知道了", true, false,
                        new PopupWindowListener() {
                    @Override
                    public void onPopupWindow(PopupWindow popupWindow) {
                        // The callback only dismisses the popup, so the dialog sends no request
                        // and changes no state.
                        popupWindow.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    private void openCommitPage() {
        Intent intent = new Intent(this, CommitPowerActivity.class);
        // The commit page must read the agent under "myAgent", whose letter case differs from the
        // "myagent" key this screen reads.
        intent.putExtra("myAgent", agent);
        intent.putExtra("powerType", powerType);
        startActivity(intent);
    }
}
