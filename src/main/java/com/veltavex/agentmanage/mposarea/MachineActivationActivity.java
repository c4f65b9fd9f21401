/*
 * Shows a menu of machine activation options. On creation it inflates its layout and lets
 * ButterKnife fill textTitleCenter and linearSdb. It then sets the title and shows the sdb row
 * only when a stored preference flag is "Y". Every row click lands in onClick, which picks the
 * next screen by view id. Two rows open a web-page activity with a title and a URL carrying the
 * stored agent id, one opens MposAreaActivity, three go through ActivityLauncher, and the back
 * image finishes.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.mposarea.lightningtreasure.LTActivationActivity;
import com.veltavex.agentmanage.mposarea.newactivation.NewActivationTotalActivity;
import com.veltavex.tools.utils.SharedPrefs;

public class MachineActivationActivity extends BaseActivity {

    /**
     * Set by the binder during ButterKnife.bind, so it is null before onCreate binds and again
     * after the binder's unbind.
     */
    TextView textTitleCenter;
    RelativeLayout linearSdb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machineactivation);
        // Must come after setContentView, because the binder searches the inflated layout and
        // throws if any required id is absent.
        ButterKnife.bind(this);

        // 初始化布局中的控件
        initViews();
    }

    private void initViews() {
        textTitleCenter.setText("激活返");
        // The preference defaults to "N", so with no stored value the sdb row is hidden. Only the
        // exact string "Y" makes it visible.
        String huifuMaxType = (String) SharedPrefs.getPref(MachineActivationActivity.this, SharedPrefs.huifuMaxTypeKey, "N");
        if ("Y".equals(huifuMaxType)) {
            linearSdb.setVisibility(View.VISIBLE);
        } else {
            linearSdb.setVisibility(View.GONE);
        }
    }

    /**
     * Public so the binder's listeners can call it. Dispatch is by view id, and any id without a
     * case does nothing.
     */
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.linear_Activation_OutTime:
                intent = new Intent(MachineActivationActivity.this, MposAreaActivity.class);
                startActivity(intent);
                break;
            case R.id.image_title_back:
                finish();
                break;
            case R.id.linear_newActivation:
                // 转到网页
                intent = new Intent(this, NewActivationTotalActivity.class);
                intent.putExtra("title", "新激活汇总");
                // The agent id is read at click time with an empty default. With no stored id, the
                // URL ends in agentid= with nothing after it.
                intent.putExtra("url", "http://h5.example/webpage/funcs/market/activitymachine/urlActivityMachine?agentid="
                        + SharedPrefs.getPref(MachineActivationActivity.this, SharedPrefs.agentIdKey, "").toString());
                startActivity(intent);
                break;
            case R.id.linear_koala:
                ActivityLauncher.launch(this, null, ActivateKaoLaActivity.class);
                break;
            case R.id.linear_traposfv:
                ActivityLauncher.launch(this, null, TraPosFvActivateActivity.class);
                break;
            case R.id.linear_dqpos:
                ActivityLauncher.launch(this, null, DqPosActivateActivity.class);
                break;

            case R.id.linear_sdb:
                // 转到网页
                intent = new Intent(this, LTActivationActivity.class);
                intent.putExtra("title", "闪电宝会员激活");
                intent.putExtra("url", "http://h5.example/webpage/funcs/hfts/merchantdetail/summarylist?agentid="
                        + SharedPrefs.getPref(MachineActivationActivity.this, SharedPrefs.agentIdKey, "").toString());
                startActivity(intent);
                break;
            default:
                break;
        }
    }


}
