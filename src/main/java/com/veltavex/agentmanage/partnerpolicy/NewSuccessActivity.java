/*
 * Confirmation screen shown after a template is saved. It keeps the template id, machine type, tag
 * and card app type from the intent. The tag decides whether the allot button is visible and which
 * screen Back opens. Allot forwards the values to PolicyAllocationActivity and closes this screen.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

/**
 * @Description 提交成功后，跳转到此界面
 */
public class NewSuccessActivity extends BaseActivity {

    Button btnAllot;
    Button btnBack;
    private String mbid;
    private String macType;
    private String tag;
    private String cardAppType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsuccess);
        ButterKnife.bind(this);
        initData();

    }

    private void initData() {
        Intent intent = getIntent();
        mbid = intent.getStringExtra("mbid");
        macType = intent.getStringExtra("mactype");
        tag = intent.getStringExtra("tag");
        cardAppType = intent.getStringExtra("cardAppType");
        // A null or any other tag leaves the button visible.
        if ("MinusYieldfragmentAdapter".equals(tag)) {// 不显示分配按钮
            btnAllot.setVisibility(View.GONE);
        } else {
            btnAllot.setVisibility(View.VISIBLE);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_allot:
                Intent intent = new Intent(this, PolicyAllocationActivity.class);
                intent.putExtra("mbid", mbid);
                // The outgoing keys "macType" and "mtag" differ from the "mactype" and "tag" keys
                // this screen read its own values from.
                intent.putExtra("macType", macType);
                intent.putExtra("mtag", tag);
                intent.putExtra("cardAppType", cardAppType);
                startActivity(intent);

                finish();
                break;
            case R.id.btn_back:
                // Only three tags are handled; any other tag, including null, leaves this screen
                // open when Back is pressed.
                if ("MinusYieldfragmentAdapter".equals(tag)) {
                    finish();
                } else if ("lklfp".equals(tag)) {
                    // The template chooser is started anew because the save step already closed
                    // the earlier instance by name.
                    Intent mintent = new Intent(this, ChoosePolicyTemplateActivity.class);
                    mintent.putExtra("macType", macType);
                    mintent.putExtra("cardAppType", cardAppType);

                    startActivity(mintent);
                    finish();
                } else if ("lklmbsz".equals(tag)) {
                    Intent mintent = new Intent(this, TemplateSettingActivity.class);
                    mintent.putExtra("macType", macType);
                    mintent.putExtra("cardAppType", cardAppType);

                    startActivity(mintent);
                    finish();
                }
                break;
        }
    }
}
