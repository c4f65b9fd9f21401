/*
 * Shows the result of a batch activation setting and offers ways to leave the screen. initView
 * sets the title and, when the intent carries updateAllNum and updateSuccessNum, builds a sentence
 * holding both counts and passes it with the counts to TextHighlighter. onViewClicked closes only
 * this screen for the back icon. The two buttons first call BaseApplication.finishActivity with a
 * list of screen names and then finish this one.
 */
package com.veltavex.agentmanage.mposarea;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.base.BaseApplication;
import com.veltavex.tools.utils.TextHighlighter;

public class PortionSetSuccessActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView tv_text;
    private String allNum;
    private String successNum;
    private String message = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portionsetsuccess);
        // Binding must come before initView, which writes to textTitleCenter and tv_text.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        textTitleCenter.setText("激活返设置");
        Bundle extras = getIntent().getExtras();
        // Without extras, tv_text keeps its layout text and message stays empty.
        if (extras != null && extras.size() > 0) {
            allNum = extras.getString("updateAllNum");
            successNum = extras.getString("updateSuccessNum");
            // Example: counts 5 and 3 give a sentence containing 5 and then 3, and both strings
            // are passed to highlight along with that sentence.
            message = "本次批量设置" + allNum + ", 成功" + successNum + "(已生效）";
            TextHighlighter.highlight(tv_text,message,allNum,successNum);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            // Continue calls finishActivity for two names and the back button for six. Both
            // include ChooseAllocateObjectsActivity and LKLChooseSessionActivity, and both finish
            // this screen last.
            case R.id.btn_continue:
                BaseApplication.getInstance().finishActivity("ChooseAllocateObjectsActivity");
                BaseApplication.getInstance().finishActivity("LKLChooseSessionActivity");
                finish();
                break;
            case R.id.btn_back:
                BaseApplication.getInstance().finishActivity("ActivateTheReturnSetActivity");
                BaseApplication.getInstance().finishActivity("DqActivateTheReturnSetActivity");
                BaseApplication.getInstance().finishActivity("ChooseAllocateObjectsActivity");
                BaseApplication.getInstance().finishActivity("LKLChooseSessionActivity");
                BaseApplication.getInstance().finishActivity("VolumeSetMoneyActivity");
                BaseApplication.getInstance().finishActivity("LKLVolumeSetMoneyActivity");
                finish();
                break;
        }
    }
}
