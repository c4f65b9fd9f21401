/*
 * Shows the page reached after a template has been created. It reads three string extras from the
 * launching intent, and each button click starts another screen and then finishes this one. The
 * allot button forwards all three extras to the allocation screen. The back button forwards only
 * cateFlag and chooses its screen by the tag value.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

/**
 *         创建模板成功跳转页
 */
public class HfNewSuccessActivity extends BaseActivity {
    private String mbId;
    private String cateFlag;
    private String mTag;// 标志字段
    @BindView(R.id.btn_allot)
    Button btnAllot;
    @BindView(R.id.btn_back)
    Button btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsuccess);
        // Binding must come after setContentView, because the button ids are looked up in the
        // layout that call installs.
        ButterKnife.bind(this);
        loadIntentExtras();
    }

    private void loadIntentExtras() {
        // An absent extra leaves its field null, and that null is passed on unchanged to the next
        // screen.
        mbId = getIntent().getStringExtra("mbid");
        cateFlag = getIntent().getStringExtra("cateFlag");
        mTag = getIntent().getStringExtra("mtag");
    }


    @OnClick({R.id.btn_allot, R.id.btn_back})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_allot:
                intent.setClass(HfNewSuccessActivity.this, HfPolicyAllocationActivity.class);
                intent.putExtra("mbid", mbId);
                intent.putExtra("cateFlag", cateFlag);
                intent.putExtra("mtag", mTag);
                startActivity(intent);
                // Finishing removes this page from the back stack, so pressing back on the next
                // screen skips it.
                finish();
                break;
            case R.id.btn_back:
                intent = new Intent();
                // Calling equals on the constant keeps a null mTag from throwing. For example, an
                // mtag of "mbsz" returns to template settings, while null or any other value goes
                // to template choice.
                if ("mbsz".equals(mTag)) {
                    intent.setClass(HfNewSuccessActivity.this, HfTemplateSettingActivity.class);
                } else {
                    intent.setClass(HfNewSuccessActivity.this, HfChoosePolicyTemplateActivity.class);
                }
                intent.putExtra("cateFlag", cateFlag);
                startActivity(intent);
                finish();
                break;
        }
    }
}
