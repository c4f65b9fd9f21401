/*
 * Shows the award-policy entry screen with three image entries and a policy text link. onCreate
 * inflates the layout, binds the views, adjusts the status bar around the toolbar and then calls
 * loadContent, which sets the title and loads the three remote images. onClick receives the clicks
 * wired by the binder and dispatches on the view id to close the screen, open the policy page in
 * WebViewActivity or launch one of three award activities.
 */
package com.veltavex.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.mypolicy.awardgrant.AwardGrantTotalActivity;
import com.veltavex.agentmanage.mypolicy.myaward.MyAwardListActivity;
import com.veltavex.agentmanage.mypolicy.setingpolicy.AwardPolicyListActivity;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.StatusBarUtils;

/*
    奖励政策页
 */

public class AwardingPolicyActivity extends BaseActivity {
    TextView textTitleCenter;     //标题
    Toolbar toolbar;                //沉浸式状态
    ImageView imageMyAward;        //我的奖励
    ImageView imageSetAward;       //设置奖励
    ImageView imageAwardGrant;     //奖励发放

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awardingpolicy);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. It must also precede fitToolbar and loadContent, which read the bound fields.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);
        loadContent();
    }

    /*
         加载显示内容
     */
    private void loadContent() {
        textTitleCenter.setText("奖励政策");
        // Each image gets its own ImageLoader2 instance, and a local mipmap resource is passed
        // along with each remote URL.
        new ImageLoader2(this).loadImageWithPlaceholder("http://www.crm-server.example/crmapp/img/jlzc_img_wdjl.png",imageMyAward, R.mipmap.jlzc_img_wdjl);
        new ImageLoader2(this).loadImageWithPlaceholder("http://www.crm-server.example/crmapp/img/jlzc_img_szjl.png",imageSetAward, R.mipmap.jlzc_img_szjl);
        new ImageLoader2(this).loadImageWithPlaceholder("http://www.crm-server.example/crmapp/img/jlzc_img_jlff.png",imageAwardGrant, R.mipmap.jlzc_img_jlff);
    }

    /**
     * Called for all five bound views; an id not listed in the switch falls through and does
     * nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            // The braces scope the local intent. WebViewActivity reads the page title and address
            // from the "title" and "url" extras.
            case R.id.text_awardPolicy: {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "奖励政策说明");
                intent.putExtra("url", "http://static.banner-cdn.example/app/banner_gonggao/2018_jlzc_sm.html");
                startActivity(intent);
            }
            break;

            case R.id.image_myAward:   //我的奖励
                ActivityLauncher.launch(this, null, MyAwardListActivity.class);
                break;
            case R.id.image_setAward:  //设置奖励
                ActivityLauncher.launch(this, null, AwardPolicyListActivity.class);
                break;
            case R.id.image_awardGrant:   //奖励发放
                ActivityLauncher.launch(this, null, AwardGrantTotalActivity.class);
                break;
        }
    }
}
