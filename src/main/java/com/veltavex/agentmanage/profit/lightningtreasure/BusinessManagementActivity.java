/*
 * Shows a merchant-management menu in which each row opens a further screen, either a native
 * activity or a web page. onCreate binds the views with ButterKnife, and initView then sets row
 * visibility from the stored agent level and the mactype extra. onClick is wired by the binder for
 * each row and the back button and routes by view id. macType is read once in initView and reused
 * by every launch, either passed on as an extra or appended to the web address as a query
 * parameter.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.antiactivation.AntiActivationActivity;
import com.veltavex.agentmanage.attestation.UploadPixWebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.stopmachine.StopMachineActivity;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;

/**
 * 商户管理
 */
public class BusinessManagementActivity extends BaseActivity {
    TextView textTitleCenter;
    Toolbar toolbar;
    RelativeLayout rl_fjhsq;    //防激活申请
    RelativeLayout rl_cjsq;     //停机申请
    RelativeLayout rl_ktd0;     //开通D0
    RelativeLayout rl_qyxy;     //签约协议

    private String agentLevel;
    private String macType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_businessmanagement);
        // bind must run after setContentView so the views exist, and before StatusBarUtils and
        // initView, which use toolbar and the row fields.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this,false);
        StatusBarUtils.fitToolbar(this,toolbar);

        initView();

    }

    private void initView() {
        // Falls back to "-1" when no level is stored, which fails the "0" test below and so hides
        // both application rows.
        agentLevel = (String) SharedPrefs.getPref(this, SharedPrefs.agentGradeKey, "-1");
        textTitleCenter.setText("商户管理");
        Bundle bundle = getIntent().getExtras();
        // Without extras, macType stays null and rl_fjhsq and rl_cjsq keep the visibility the
        // layout declares.
        if(bundle != null) {
            macType = bundle.getString("mactype");
            // Only agent level "0" sees the application rows. For example, level "0" with mactype
            // "8" hides rl_fjhsq but still shows rl_cjsq, while level "2" hides both.
            if("0".equals(agentLevel)){
                if("8".equals(macType) || "16".equals(macType))
                    rl_fjhsq.setVisibility(View.GONE);
                 else
                    rl_fjhsq.setVisibility(View.VISIBLE);
                rl_cjsq.setVisibility(View.VISIBLE);
            } else {
                rl_fjhsq.setVisibility(View.GONE);
                rl_cjsq.setVisibility(View.GONE);
            }
        }

        // This runs even without extras. "8".equals(null) is false, so a missing macType leaves
        // rl_ktd0 and rl_qyxy as the layout declares them.
        if ("8".equals(macType)){
            rl_ktd0.setVisibility(View.GONE);
            rl_qyxy.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the binder's listeners. Ids with no case fall through and are ignored.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.image_title_back://返回
                finish();
                break;
            case R.id.rl_fjhsq://防激活申请
                // Each native launch gets a fresh Bundle that carries macType under the same
                // "mactype" key this screen reads.
                Bundle bundle = new Bundle();
                bundle.putString("mactype", macType);
                ActivityLauncher.launch(this, bundle, AntiActivationActivity.class);
                break;
            case R.id.rl_cjsq:  //停机申请
                Bundle bundle1 = new Bundle();
                bundle1.putString("mactype", macType);
                ActivityLauncher.launch(this, bundle1, StopMachineActivity.class);
                break;
            case R.id.rl_shhf://商户划分
                openWebPage("http://portal.example/merchantManage/html/divisionMerchant.html");
                break;
            case R.id.rl_xxbg://信息变更
                openWebPage("http://portal.example/merchantManage/html/infoSelectMer.html");
                break;
            case R.id.rl_sdxr:
                openWebPage("http://portal.example/merchantManage/html/upSelectMer.html");
                break;
            case R.id.rl_yhkbg://银行卡变更
                openWebPage("http://portal.example/merchantManage/html/cardSelectMer.html");
                break;
            case R.id.rl_flbg://费率变更
                openWebPage("https://portal.example/setRate/setRate.html");
                break;
            case R.id.rl_ktd0://开通d0
                openWebPage("http://portal.example/merchantManage/html/openDSelectMer.html");
                break;
            case R.id.rl_qyxy:
                openWebPage("http://portal.example/merchantManage/html/waitSignMer.html");
                break;
        }
    }
    /**
     * Opens the shared web-view activity with an empty title. The agent id is read from
     * preferences at click time and defaults to empty. The agent id and macType are appended as a
     * query, so agent 123 with macType 8 gives url?agentId=123&macType=8.
     */
    public void openWebPage(String url){
        String agentid = SharedPrefs.getPref(this,SharedPrefs.agentIdKey,"").toString();
        Intent intent = new Intent(this,UploadPixWebViewActivity.class);
        intent.putExtra("title","");
        intent.putExtra("url",url+"?agentId="+agentid+"&macType="+macType);
        startActivity(intent);
    }
}
