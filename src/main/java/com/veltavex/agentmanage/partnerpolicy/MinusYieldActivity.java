/*
 * Hosts a tabbed screen of partner policy lists for many terminal products. onCreate inflates the
 * layout, binds the views, reads a stored flag, and then builds a fixed array of twelve fragments
 * behind a ViewPager and TabLayout. The activity also receives one list of MinusYield entries per
 * product through its callback interfaces and stores each list in its own field. When the right
 * title text is tapped, the selected tab index chooses which stored list must be non-empty and
 * which screen to open: a web page for tab 0, an Hf template screen for tabs 10 and 11, and a
 * policy template screen with a product code for the rest.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import app.agent.callback.MinusYieldDeleteCallback;
import app.agent.callback.MinusYieldExportCallback;
import app.agent.callback.MinusYieldFetchCallback;
import app.agent.callback.MinusYieldFilterCallback;
import app.agent.callback.MinusYieldLoadCallback;
import app.agent.callback.MinusYieldQueryCallback;
import app.agent.callback.MinusYieldRemoveCallback;
import app.agent.callback.MinusYieldReloadCallback;
import app.agent.callback.MinusYieldSaveCallback;
import app.agent.callback.MinusYieldSyncCallback;
import app.agent.callback.MinusYieldUpdateCallback;
import app.agent.callback.MinusYieldCheckCallback;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.MinusYield;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;

import java.util.List;

public class MinusYieldActivity extends BaseActivity implements MinusYieldFetchCallback, MinusYieldSaveCallback, MinusYieldQueryCallback, MinusYieldSyncCallback, MinusYieldFilterCallback, MinusYieldCheckCallback, MinusYieldRemoveCallback,MinusYieldUpdateCallback, MinusYieldExportCallback, MinusYieldDeleteCallback, MinusYieldReloadCallback, MinusYieldLoadCallback {
       /**
        * These fields are package-private so the generated binder can assign them. They are null
        * until ButterKnife.bind runs and again after unbind.
        */
       ImageButton imageTitleBack;
       TextView textTitleCenter;
       TextView textTitleRight;
       ViewPager viewpager;
       TabLayout tabLayout;
    /**
     * Only the value "Y" selects the twelve full titles. Any other stored value, including the
     * default "N", selects the ten short titles, which leaves out the two Hf tabs.
     */
    private String fullTitleEnabled;
    /**
     * Order must match the fragments array and the tab indexes tested in onViewClicked; for
     * example, index 10 is the Hf fragment and the startHfTemplate("SDB") branch.
     */
    private String[] fullTitles = new String[]{"考拉畅付","传统POS活动版","电签扫码POS", "收款宝", "收款宝19活动", "传统POS", "智能POS", "超级收款宝", "扫码支付", "超级收款宝QM90", "汇付闪电宝","汇付闪电宝MAX"};
    private String[] shortTitles = new String[]{"考拉畅付","传统POS活动版","电签扫码POS", "收款宝", "收款宝19活动", "传统POS", "智能POS", "超级收款宝", "扫码支付", "超级收款宝QM90"};
    private Fragment[] fragments;
    private int startPosition = 0;
    /**
     * Each list stays null until its callback arrives, and onViewClicked treats null and empty
     * alike by showing a toast.
     */
    List<MinusYield> kaolaPolicies=null,mposPolicies=null,traditionalPolicies=null,saleMposPolicies=null,smartPosPolicies=null
            ,superPolicies=null,scanPolicies=null,hfPolicies=null,hfMaxPolicies=null,qm90Policies=null,traPosFvPolicies=null, dqPosPolicies=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minusyield);
        // Binding must follow setContentView so the ids can be found in the inflated layout.
        ButterKnife.bind(this);
        // initViews runs before initViewPager because the adapter's getCount reads
        // fullTitleEnabled as soon as the adapter is set on the ViewPager.
        initViews();
        initViewPager();
    }

    private void initViews() {
        textTitleRight.setText("全部更换");
        textTitleCenter.setText("负收益合作伙伴");
        fullTitleEnabled = (String)  SharedPrefs.getPref(this, SharedPrefs.huifuMaxTypeKey, "N");
    }

    private void initViewPager() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, startPosition stays 0. If the extras lack a "position" key, getInt
        // returns 0, so the first tab is selected in both cases.
        if (bundle != null && bundle.size() != 0) {
            startPosition = bundle.getInt("position");
        }
        KaoLaFragment kaoLaFragment=new KaoLaFragment();
        TraPosFvFragment traPosFvFragment = new TraPosFvFragment();//传统pos活动版
        DqPosFragment dqPosFragment = new DqPosFragment();//电签扫码pos
        PaymentTreasureFragment payfragment = new PaymentTreasureFragment();
        SaleMposFragment saleMposFragment = new SaleMposFragment();
        TraditionPOSFragment trafragment = new TraditionPOSFragment();
        NoopsychePOSFragment ncfragment = new NoopsychePOSFragment();
        SuperPaymentFragment superfragment = new SuperPaymentFragment();
        ScanCodeFragment scanfragment = new ScanCodeFragment();
        QM90POSFragment qm90POSFragment = new QM90POSFragment();
        HfFragment hfFragment = new HfFragment();
        HfMaxFragment hfMaxFragment = new HfMaxFragment();
        // All twelve fragments are created even when only ten tabs are shown. getItem indexes this
        // array directly, so its order is the tab order.
        fragments = new Fragment[]{kaoLaFragment,traPosFvFragment, dqPosFragment,payfragment, saleMposFragment, trafragment, ncfragment, superfragment, scanfragment,qm90POSFragment, hfFragment,hfMaxFragment};
        MinusYieldPagerAdapter adapter = new MinusYieldPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);
        // 延迟选中传入的初始标签页
        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // getTabAt returns null when startPosition is outside the tab count, for example
                // 11 while only ten short titles are shown, and then the selection is left
                // unchanged.
                TabLayout.Tab table = tabLayout.getTabAt(startPosition);
                if (table != null) {
                    table.select();
                }
            }
        }, 100);

    }


    /**
     * Reached only from the binder's debounced listeners on the back button and the right title
     * text.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                // Handle clicks for imageTitleBack
                finish();
                break;
            case R.id.text_title_right:
                // Handle clicks for textTitleRight
                int selePosition = tabLayout.getSelectedTabPosition();
                // getSelectedTabPosition returns -1 when no tab is selected. That value, and any
                // index above 11, reaches the final else and does nothing.
                if (selePosition == 0) {
                    if (kaolaPolicies == null || kaolaPolicies.size() < 1) {
                        ToastUtils.show("此终端未产生负收益合作伙伴,请查看其它类型");
                        // This break leaves the whole switch, so no screen is started when the
                        // list is missing or empty.
                        break;
                    } else {
                        // The agent id and app key are read from preferences and passed as bytes
                        // to ActivityLauncher.digest. The result is placed in the page URL beside
                        // the agent id, with isall=Y.
                        String agentId = SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "").toString();
                        String key = ActivityLauncher.digest(agentId.getBytes(), SharedPrefs.getPref(this, SharedPrefs.appKeyKey, "123").toString().getBytes());
                        Intent intent=new Intent(this, WebViewActivity.class);
                        intent.putExtra("url", "https://policy.example/index.html?agentids=&isall=Y&digest=" + key + "&agentid=" + agentId + "&devicetype="+"Android");
                        intent.putExtra("title", "");
                        startActivity(intent);
                    }
                } else if (selePosition == 1) {
                    if (traPosFvPolicies == null || traPosFvPolicies.size() < 1) {
                        ToastUtils.show("此终端未产生负收益合作伙伴,请查看其它类型");
                        break;
                    } else {
                        // Tabs 1 to 9 share startPolicyTemplate and differ only by product code;
                        // for example, tab 1 sends macType "15" with POLICY_RECEIPT.
                        startPolicyTemplate("15", "POLICY_RECEIPT");
                    }
                }else if(selePosition==2){
                    if (dqPosPolicies == null || dqPosPolicies.size() < 1) {
                        ToastUtils.show("此终端未产生负收益合作伙伴,请查看其它类型");
                        break;
                    } else {
                        startPolicyTemplate("16", "POLICY_RECEIPT");
                    }
                }else if(selePosition ==3){
                    if (mposPolicies == null || mposPolicies.size()<1) {
                        ToastUtils.show("此终端未产生负收益合作伙伴,请查看其它类型");
                        break;
                    }else {
                        startPolicyTemplate("8", "POLICY_RECEIPT");
                    }
                }
                else if(selePosition==4){
                    if (saleMposPolicies ==null ||saleMposPolicies.size()<1) {
                        ToastUtils.show("此终端未产生负收益合作伙伴,请查看其它类型");
                        break;
                    }else {
                        startPolicyTemplate("13", "POLICY_RECEIPT");
                    }
                }else if(selePosition==5){
                    if (traditionalPolicies  ==null || traditionalPolicies.size()<1) {
                        ToastUtils.show("此终端未产生负收益合作伙伴,请查看其它类型");
                        break;
                    }else {
                        startPolicyTemplate("2", "POLICY_RECEIPT");
                    }
                }else if(selePosition==6){
                    if (smartPosPolicies == null||smartPosPolicies.size()<1) {
                        ToastUtils.show("此终端未产生负收益合作伙伴,请查看其它类型");
                        break;
                    }else {
                        startPolicyTemplate("9", "POLICY_RECEIPT");
                    }
                }else if(selePosition ==7){
                    if (superPolicies == null||superPolicies.size()<1) {
                        ToastUtils.show("此终端未产生负收益合作伙伴,请查看其它类型");
                        break;
                    }else {
                        startPolicyTemplate("11", "POLICY_RECEIPT");
                    }
                }else if(selePosition==8){
                    if (scanPolicies==null||scanPolicies.size()<1) {
                        ToastUtils.show("此终端未产生负收益合作伙伴,请查看其它类型");
                        break;
                    }else {
                        // The scan tab is the only template case whose card app type is WECHAT_PAY
                        // rather than POLICY_RECEIPT.
                        startPolicyTemplate("0", "WECHAT_PAY");
                    }
                } else if (selePosition == 9) {
                    if (qm90Policies == null||qm90Policies.size()<1) {
                        ToastUtils.show("此终端未产生负收益合作伙伴,请查看其它类型");
                        break;
                    }else {
                        startPolicyTemplate("14", "POLICY_RECEIPT");
                    }
                }else if(selePosition ==10){
                    if (hfPolicies == null||hfPolicies.size()<1) {
                        ToastUtils.show("此终端未产生负收益合作伙伴,请查看其它类型");
                        break;
                    }else {
                        // The two Hf tabs open a separate template screen and pass only a category
                        // flag, "SDB" here and "SDBMAX" for tab 11, with no macType.
                        startHfTemplate("SDB");
                    }
                }
                else if(selePosition==11){
                    if (hfMaxPolicies == null || hfMaxPolicies.size()<1) {
                        ToastUtils.show("此终端未产生负收益合作伙伴,请查看其它类型");
                        break;
                    }else {
                        startHfTemplate("SDBMAX");
                    }
                }
                else {
                    break;
                }
                break;
        }
    }

    /**
     * Returns the prebuilt fragments by position instead of creating them, so each tab keeps one
     * instance for the activity's life.
     */
    class MinusYieldPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        private MinusYieldPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            // With the default "N" the count is 10, so getItem is never asked for fragments 10 and
            // 11.
            if ("Y".equals(fullTitleEnabled)) {
                return fullTitles.length;
            }
            return shortTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if ("Y".equals(fullTitleEnabled)) {
                return fullTitles[position];
            }
            return shortTitles[position];
        }

        /**
         * Left empty without calling super, so pages that move out of the offscreen range are not
         * detached by the fragment manager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    //hf模板
    private void startHfTemplate(String cateFlag) {
        // The "tag", "isall" and "mtag" extras carry the same values that startPolicyTemplate
        // sends. Only the category flag replaces that screen's product code extras.
        Intent intent = new Intent(this, HfTooChoosePolicyTemplateActivity.class);
        intent.putExtra("tag", "MinusYieldfragmentAdapter");
        intent.putExtra("isall", "1");
        intent.putExtra("cateFlag", cateFlag);
        intent.putExtra("mtag", "fsy");
        startActivity(intent);
    }
    //模板
    private void startPolicyTemplate(String mactype, String cardapptype) {
        // macType and cardAppType identify the product, while isall "1" and mtag "fsy" are fixed
        // for every call from this screen.
        Intent intent = new Intent(this, TooChoosePolicyTemplateActivity.class);
        intent.putExtra("tag", "MinusYieldfragmentAdapter");
        intent.putExtra("macType", mactype);
        intent.putExtra("cardAppType", cardapptype);
        intent.putExtra("isall", "1");
        intent.putExtra("mtag", "fsy");
        startActivity(intent);
    }
    //考拉
    @Override
    public void onMinusYieldFetched(List<MinusYield> minusYield) {
        // Each callback replaces the stored list for one product and logs its size, so a null
        // argument throws at the size call in the log line. This list gates tab 0.
        kaolaPolicies=minusYield;
        Log.e("---","kaola---"+kaolaPolicies.size());
    }
    //mpos
    @Override
    public void onMinusYieldSaved(List<MinusYield> minusYield) {
        // This list gates tab 3, which sends code "8".
        mposPolicies=minusYield;
        Log.e("---","mpos---"+mposPolicies.size());
    }
    //传统
    @Override
    public void onMinusYieldQueried(List<MinusYield> minusYield) {
        // This list gates tab 5, which sends code "2".
        traditionalPolicies=minusYield;
        Log.e("---","传统---"+traditionalPolicies.size());
    }
    //智能
    @Override
    public void onMinusYieldSynced(List<MinusYield> minusYield) {
        // This list gates tab 6, which sends code "9".
        smartPosPolicies=minusYield;
        Log.e("---","智能---"+smartPosPolicies.size());
    }
    //超级收款宝
    @Override
    public void onMinusYieldFiltered(List<MinusYield> minusYield) {
        // This list gates tab 7, which sends code "11".
        superPolicies=minusYield;
        Log.e("---","super---"+superPolicies.size());
    }
    //扫码
    @Override
    public void onMinusYieldChecked(List<MinusYield> minusYield) {
        // This list gates tab 8, the WECHAT_PAY case.
        scanPolicies=minusYield;
        Log.e("---","saoma---"+scanPolicies.size());
    }
    //HF
    @Override
    public void onMinusYieldRemoved(List<MinusYield> minusYield) {
        // This list gates tab 10, which opens the "SDB" Hf template.
        hfPolicies=minusYield;
        Log.e("---","hf---"+hfPolicies.size());
    }
    //HFMAX
    @Override
    public void onMinusYieldUpdated(List<MinusYield> minusYield) {
        // This list gates tab 11, which opens the "SDBMAX" Hf template.
        hfMaxPolicies=minusYield;
        Log.e("---","hfmax---"+hfMaxPolicies.size());
    }
    //sale_mpos
    @Override
    public void onMinusYieldExported(List<MinusYield> minusYield) {
        // This list gates tab 4, which sends code "13".
        saleMposPolicies=minusYield;
        Log.e("---","saleMpos---"+saleMposPolicies.size());
    }
    //qm90
    @Override
    public void onMinusYieldDeleted(List<MinusYield> minusYield) {
        // This list gates tab 9, which sends code "14".
        qm90Policies = minusYield;
        Log.e("---", "qm90List---" + qm90Policies.size());
    }

    @Override
    public void onMinusYieldReloaded(List<MinusYield> minusYields) {
        // This list gates tab 1, which sends code "15".
        traPosFvPolicies = minusYields;
        Log.e("---", "traposfvList---" + traPosFvPolicies.size());
    }

    @Override
    public void onMinusYieldLoaded(List<MinusYield> minusYields) {
        // This list gates tab 2, which sends code "16".
        dqPosPolicies = minusYields;
        Log.e("---","dqposfvList---"+ dqPosPolicies.size());
    }
}
