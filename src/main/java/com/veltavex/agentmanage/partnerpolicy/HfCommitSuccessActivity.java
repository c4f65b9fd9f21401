/*
 * Confirmation screen whose message and next destination both depend on the tag extra. initViews
 * reads the extras, shows today's date and picks the message text. The confirm button and the back
 * key both call navigateToTarget. That method passes a fixed list of activity names to
 * BaseApplication.finishActivity, starts the screen matching tag with the extras it needs, then
 * closes this one.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.base.BaseApplication;
import com.veltavex.tools.utils.DateUtils;

public class HfCommitSuccessActivity extends BaseActivity {
    TextView tvTime;
    Button btnSure;
    TextView tvCommit;
    TextView tvCommit2;

    /**
     * Decides both the message and the destination; null when the extra is missing, which then
     * matches no destination branch.
     */
    private String tag = "";
    private String cateFlag = "";
    /**
     * agentId and isAll are forwarded only on the fsy path.
     */
    private String agentId;
    private String isAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commitsuccess);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tag = getIntent().getStringExtra("tag");
        cateFlag = getIntent().getStringExtra("cateFlag");
        agentId = getIntent().getStringExtra("agentId");
        isAll = getIntent().getStringExtra("isall");

        String date = DateUtils.getDate();//获得当前年月日
        // Today's date from DateUtils with a fixed 00:00 suffix appended directly to it.
        tvTime.setText(date + "00:00");

        // These four tags get the submitted text; every other tag, including null, gets the
        // assigned text.
        if ("fp".equals(tag) || "mbsz".equals(tag)
                || "TooChoosePolicyTemplateActivity".equals(tag) || "fsy".equals(tag)) {
            tvCommit.setText("提交成功");
            tvCommit2.setText("提交成功");
        } else {
            tvCommit.setText("分配成功");
            tvCommit2.setText("分配成功");
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure://确定
                navigateToTarget();
                break;
        }
    }

    private void navigateToTarget() {
        Intent mintent = new Intent();
        // These names are passed to finishActivity before any start, and each of the four
        // destination classes started below is among them.
        BaseApplication.getInstance().finishActivity("HfTemplateSettingActivity");
        BaseApplication.getInstance().finishActivity("HfChoosePolicyTemplateActivity");
        BaseApplication.getInstance().finishActivity("HfTooChoosePolicyTemplateActivity");
        BaseApplication.getInstance().finishActivity("HfAllConnectedAccountActivity");
        BaseApplication.getInstance().finishActivity("HfConnectedAccountActivity");
        BaseApplication.getInstance().finishActivity("HfPolicyTempDetilActivity");
        // A tag that matches no branch starts nothing; the screen then only closes itself.
        if ("fp".equals(tag)) {
            mintent.setClass(HfCommitSuccessActivity.this, HfChoosePolicyTemplateActivity.class);
            mintent.putExtra("cateFlag", cateFlag);
            startActivity(mintent);
        } else if ("mbsz".equals(tag)) {
            mintent.setClass(HfCommitSuccessActivity.this, HfTemplateSettingActivity.class);
            mintent.putExtra("cateFlag", cateFlag);
            startActivity(mintent);
        } else if ("fsy".equals(tag)) {//负收益分配
            mintent.setClass(HfCommitSuccessActivity.this, HfTooChoosePolicyTemplateActivity.class);
            // On this path the tag extra is a fixed value, while mtag carries this screen's own
            // tag, which is "fsy" here.
            mintent.putExtra("tag", "MinusYieldfragmentAdapter");
            mintent.putExtra("isall", isAll);
            mintent.putExtra("cateFlag", cateFlag);
            mintent.putExtra("mtag", tag);
            mintent.putExtra("agentId", agentId);
            startActivity(mintent);
        } else if ("TooChoosePolicyTemplateActivity".equals(tag)) {
            mintent.setClass(HfCommitSuccessActivity.this, HfAllConnectedAccountActivity.class);
            mintent.putExtra("cateFlag", cateFlag);
            startActivity(mintent);
        }
        // Runs on every path, so this screen always closes after navigating.
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then navigateToTarget, so the back key performs the same
        // navigation as the confirm button.
        super.onBackPressed();
        navigateToTarget();
    }
}
