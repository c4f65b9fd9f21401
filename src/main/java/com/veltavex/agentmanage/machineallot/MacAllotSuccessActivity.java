/*
 * Shows the screen that confirms a finished allotment. Its single button closes this screen and
 * then hands a fixed list of list and search screen names to the application's finishActivity, so
 * the whole allotment flow can be left in one tap.
 */
package com.veltavex.agentmanage.machineallot;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.base.BaseApplication;

public class MacAllotSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_macsuccess);
        // Must follow setContentView, since binding looks up btn_sure in the layout that was just
        // set.
        ButterKnife.bind(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                // finish only marks this activity to close, so the finishActivity calls below
                // still run within this click.
                finish();
                BaseApplication.getInstance().finishActivity("MachineListActivity");
                BaseApplication.getInstance().finishActivity("KaoLaListActivity");
                BaseApplication.getInstance().finishActivity("MachineListSearchActivity");
                BaseApplication.getInstance().finishActivity("AgentListActivity");
                BaseApplication.getInstance().finishActivity("AgentListSearchActivity");
                BaseApplication.getInstance().finishActivity("LTAgentListActivity");
                BaseApplication.getInstance().finishActivity("LTMachineListActivity");
                break;
        }
    }
}
