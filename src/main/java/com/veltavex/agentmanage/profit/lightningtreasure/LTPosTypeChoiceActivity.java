/*
 * Shows a product-choice screen that sends the user to a transaction screen for the chosen
 * product. onCreate inflates the layout, binds views, adjusts the status bar and toolbar, then
 * setupViews sets the title, shows or hides the grouped entries according to a stored flag, and
 * loads an icon into each image view. onClick routes each tile in one of three ways. Some tiles
 * launch a screen directly, most post a sticky EventBus string and then open
 * TransactionDataActivity, and two pass a cateFlag bundle to LTMyTranActivity. Both the toolbar
 * back button and system back post a non-sticky "1" before the screen closes.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.profit.ChooseTypeTranActivity;
import com.veltavex.agentmanage.profit.KaoLaTradingRecordActivity;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

public class LTPosTypeChoiceActivity extends BaseActivity {

    /**
     * Package-private, not private, because the view binder assigns and nulls these fields
     * directly.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    Toolbar toolbar;
    ImageView ivImgKaola;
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
    ImageView ivImgHuifusdb;
    RelativeLayout linearHuifuMax;
    ImageView ivImgHuifuMax;
    ImageView ivimgskb19;

    /**
     * Overwritten just before it is put into a launch bundle, in the two cases that use it.
     */
    private String cateFlag = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binder looks up every view in it and
        // fails on a missing id.
        setContentView(R.layout.activity_ltpostypechoice);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this,false);
        // fitToolbar needs the bound toolbar field, so it must come after ButterKnife.bind.
        StatusBarUtils.fitToolbar(this, toolbar);
        setupViews();
    }

    private void setupViews() {
        //设置标题
        textTitleCenter.setText("选择产品");

        // The default "N" applies when nothing is stored. Only an exact "Y" shows the three views,
        // so "y" or a missing value hides them, and the equals call on the literal also tolerates
        // a null result.
        String isHuifuMax = (String) SharedPrefs.getPref(this, SharedPrefs.huifuMaxTypeKey, "N");
        if ("Y".equals(isHuifuMax)) {
            //判断需要不需要显示汇付max
            linearHuifusdb.setVisibility(View.VISIBLE);
            linearHuifuMax.setVisibility(View.VISIBLE);
            tv_huifu.setVisibility(View.VISIBLE);
        } else {
            tv_huifu.setVisibility(View.GONE);
            linearHuifusdb.setVisibility(View.GONE);
            linearHuifuMax.setVisibility(View.GONE);
        }

        // Each icon uses its own ImageLoader2 instance. Icons load even for entries hidden above,
        // and the last two image views receive the same image.
        new ImageLoader2(this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_klcf.png", ivImgKaola);
        new ImageLoader2(this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", ivImgSkb);
        new ImageLoader2(this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", ivImgCtpos);
        new ImageLoader2(this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", ivImgZnpos);
        new ImageLoader2(this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", ivImgSuperSkb);
        new ImageLoader2(this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", ivImgCollectMoneyBox);
        new ImageLoader2(this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", ivImgQm90);
        new ImageLoader2(this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", ivImgActivityVersion);
        new ImageLoader2(this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", ivImgElectricityToSign);
        new ImageLoader2(this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_skb19.png", ivimgskb19);
        new ImageLoader2(this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_sdb.png", ivImgHuifusdb);
        new ImageLoader2(this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_sdb.png", ivImgHuifuMax);
    }

    public void onClick(View view) {
        // Ids without a case fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.image_title_back:
                // A plain post reaches only subscribers registered right now; it is sent before
                // finish so they receive it while this screen still exists.
                EventBus.getDefault().post("1");
                finish();
                break;
            case R.id.linear_lakala://lakala
                // These first two tiles open their screens directly, with no extras and no event.
                ActivityLauncher.launch(LTPosTypeChoiceActivity.this, null, ChooseTypeTranActivity.class);
                break;
            case R.id.linear_kaola://拷啦
                ActivityLauncher.launch(LTPosTypeChoiceActivity.this, null, KaoLaTradingRecordActivity.class);//拷啦
                break;
            case R.id.linear_skb://skb
                // The sticky post must come before the launch: EventBus keeps the latest sticky
                // event per event class, so TransactionDataActivity can still receive it after it
                // registers. Because every tile posts a String, each one replaces the previous
                // tile's value.
                EventBus.getDefault().postSticky("8");
                ActivityLauncher.launch(LTPosTypeChoiceActivity.this, null, TransactionDataActivity.class);//skb
                break;
            case R.id.linear_skb19:
                EventBus.getDefault().postSticky("13");
                ActivityLauncher.launch(LTPosTypeChoiceActivity.this, null, TransactionDataActivity.class);//skb19
                break;
            // Same destination as the other sticky cases; only the posted string tells
            // TransactionDataActivity which tile was chosen.
            case R.id.linear_activity_version://活动版
                EventBus.getDefault().postSticky("15");
                ActivityLauncher.launch(LTPosTypeChoiceActivity.this, null, TransactionDataActivity.class);//ctpos
                break;
            case R.id.linear_ctpos://ctpos
                EventBus.getDefault().postSticky("2");
                ActivityLauncher.launch(LTPosTypeChoiceActivity.this, null, TransactionDataActivity.class);//ctpos
                break;
            case R.id.linear_znpos://znpos
                EventBus.getDefault().postSticky("9");
                ActivityLauncher.launch(LTPosTypeChoiceActivity.this, null, TransactionDataActivity.class);//znpos
                break;
            case R.id.linear_super_skb://超采skb
                EventBus.getDefault().postSticky("11");
                ActivityLauncher.launch(LTPosTypeChoiceActivity.this, null, TransactionDataActivity.class);//超采skb
                break;
            case R.id.linear_collect_money_box://收钱宝
                EventBus.getDefault().postSticky("10");
                ActivityLauncher.launch(LTPosTypeChoiceActivity.this, null, TransactionDataActivity.class);//收钱宝
                break;
            case R.id.linear_qm90://超采qm90
                EventBus.getDefault().postSticky("14");
                ActivityLauncher.launch(LTPosTypeChoiceActivity.this, null, TransactionDataActivity.class);//超采qm90
                break;
            case R.id.linear_electricity_to_sign:
                EventBus.getDefault().postSticky("16");
                ActivityLauncher.launch(LTPosTypeChoiceActivity.this, null, TransactionDataActivity.class);//电签pos
                break;
            case R.id.linear_huifusdb:
                // Here the choice travels in the launch bundle under the key "cateFlag" instead of
                // as an event.
                cateFlag = "SDB";
                Bundle bundle = new Bundle();
                bundle.putString("cateFlag",cateFlag);
                ActivityLauncher.launch(LTPosTypeChoiceActivity.this, bundle, LTMyTranActivity.class);//汇付sdb
                break;
            case R.id.linear_huifu_max:
                cateFlag = "SDBMAX";
                // Needs a different name from bundle because all switch cases share one variable
                // scope.
                Bundle bundleMax = new Bundle();
                bundleMax.putString("cateFlag",cateFlag);
                ActivityLauncher.launch(LTPosTypeChoiceActivity.this, bundleMax, LTMyTranActivity.class);//汇付Max
                break;
        }
    }

    /**
     * Mirrors the toolbar back button: post("1") runs before the activity finishes.
     */
    @Override
    public void onBackPressed() {
        EventBus.getDefault().post("1");
        // The event is posted first and then the default back handling closes the screen, matching
        // the toolbar path's post-then-finish order.
        super.onBackPressed();
    }
}
