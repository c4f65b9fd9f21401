/*
 * Shows a product picker. After binding views it sets the title and loads a remote icon into each
 * product's image, and onClick routes taps by view id. Eight product rows open
 * BusinessManagementActivity with a Bundle holding a string mactype chosen per row, two more open
 * it with no Bundle, and the back button posts an event and closes the screen.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 收益--闪电宝等
 */
public class SelectaproductActivity extends BaseActivity {

    TextView textTitleCenter;//中间title
    Toolbar toolbar;
    /**
     * These views are assigned by the generated binder during ButterKnife.bind and are null before
     * that call and after unbinding.
     */
    ImageView ivImgSkb;
    ImageView ivImgCtpos;
    ImageView ivImgZnpos;
    ImageView ivImgSuperSkb;
    ImageView ivImgCollectMoneyBox;
    ImageView ivImgQm90;
    ImageView ivImgActivityVersion;
    ImageView ivImgElectricityToSign;
    TextView tv_huifu;
    RelativeLayout linearHuifusdb;
    RelativeLayout linearHuifuMax;
    ImageView ivImgHuifusdb;
    ImageView ivImgHuifuMax;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the ids can be found, and bind must
        // come before fitToolbar and init, which both dereference bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectaproduct);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);
        init();
    }

    /**
     * Each icon uses a fresh ImageLoader2 bound to this activity; the last two rows share one
     * image URL.
     */
    private void init() {
        textTitleCenter.setText("选择产品");
        new ImageLoader2(this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", ivImgSkb);
        new ImageLoader2(this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", ivImgCtpos);
        new ImageLoader2(this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", ivImgZnpos);
        new ImageLoader2(this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", ivImgSuperSkb);
        new ImageLoader2(this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", ivImgCollectMoneyBox);
        new ImageLoader2(this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", ivImgQm90);
        new ImageLoader2(this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", ivImgActivityVersion);
        new ImageLoader2(this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", ivImgElectricityToSign);
        new ImageLoader2(this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_sdb.png", ivImgHuifusdb);
        new ImageLoader2(this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_sdb.png", ivImgHuifuMax);
    }

    /**
     * 事件监听
     *
     * @param v
     */
    public void onClick(View v) {
        // Stays null unless a case below creates it; the two huifu cases pass it along unchanged.
        Bundle bundle = null;
        // Ids with no case fall through and do nothing.
        switch (v.getId()) {
            case R.id.image_title_back:
                // The string "1" goes out on the default EventBus before finish, and of all the
                // cases only the back button sends it.
                EventBus.getDefault().post("1");
                finish();
                break;
            case R.id.linear_skb://传进来一个参数 告诉商品信息管理的界面 是哪一个
                bundle = new Bundle();
                // Each product case differs only in this string; for example, a tap on
                // linear_ctpos sends mactype "2" to the same target screen.
                bundle.putString("mactype", "8");
                ActivityLauncher.launch(SelectaproductActivity.this, bundle, BusinessManagementActivity.class);
                break;
            case R.id.linear_ctpos:
                bundle = new Bundle();
                bundle.putString("mactype", "2");
                ActivityLauncher.launch(SelectaproductActivity.this, bundle, BusinessManagementActivity.class);
                break;
            case R.id.linear_znpos:
                bundle = new Bundle();
                bundle.putString("mactype", "9");
                ActivityLauncher.launch(SelectaproductActivity.this, bundle, BusinessManagementActivity.class);
                break;
            case R.id.linear_super_skb:
                bundle = new Bundle();
                bundle.putString("mactype", "11");
                ActivityLauncher.launch(SelectaproductActivity.this, bundle, BusinessManagementActivity.class);
                break;
            case R.id.linear_collect_money_box:
                bundle = new Bundle();
                bundle.putString("mactype", "10");
                ActivityLauncher.launch(SelectaproductActivity.this, bundle, BusinessManagementActivity.class);
                break;
            case R.id.linear_qm90:
                bundle = new Bundle();
                bundle.putString("mactype", "14");
                ActivityLauncher.launch(SelectaproductActivity.this, bundle, BusinessManagementActivity.class);
                break;
            case R.id.linear_activity_version:
                bundle = new Bundle();
                bundle.putString("mactype", "15");
                ActivityLauncher.launch(SelectaproductActivity.this, bundle, BusinessManagementActivity.class);
                break;
            case R.id.linear_electricity_to_sign:
                bundle = new Bundle();
                bundle.putString("mactype", "16");
                ActivityLauncher.launch(SelectaproductActivity.this, bundle, BusinessManagementActivity.class);
                break;
            case R.id.linear_huifusdb:
                // No Bundle is built for this row, so bundle is still null when passed to launch
                // and no mactype is sent from this screen.
                ActivityLauncher.launch(SelectaproductActivity.this, bundle, BusinessManagementActivity.class);
                break;
            case R.id.linear_huifu_max:
                // Same as the row above: an identical launch with the null bundle.
                ActivityLauncher.launch(SelectaproductActivity.this, bundle, BusinessManagementActivity.class);
                break;
        }
    }
}
