/*
 * Hosts the rate-setting screen: eight rate pages, one per terminal type, sit in a ViewPager tied
 * to a TabLayout. The page matching the macType passed in the launching intent is preselected.
 * initViews reads the extras, hands the same macType to every page, installs the adapter and then
 * schedules the tab selection. fragments and tabTitles must stay index-aligned, because the
 * adapter reads pages and titles by the same position. A static reference to the live instance is
 * kept while it exists.
 */
package com.veltavex.agentmanage.ratesetting;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

public class RateSettingActivity extends BaseActivity {

    /**
     * Set in onCreate and cleared in onDestroy only when it still points at this instance, so
     * destroying an older screen never clears a newer one.
     */
    public static Activity currentActivity;

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TabLayout tabLayout;
    ViewPager viewpager;

    private Fragment[] fragments;
    private String[] tabTitles = {"传统POS活动版", "电签扫码POS",  "收款宝", "传统POS","智能POS", "超级收款宝","收钱宝盒","超级收款宝QM90"};
    private int selectedTabIndex = 0;
    private String macType;//机具类型，由启动Intent传入

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ratesetting);
        // Views must be bound before initViews touches textTitleCenter, the pager or the tabs.
        ButterKnife.bind(this);
        initViews();
        currentActivity = this;
    }

    @Override
    protected void onDestroy() {
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    private void initViews() {
        textTitleCenter.setText("设置入网费率");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            macType = bundle.getString("macType");
        }
        // One Bundle object is given to all eight pages. A missing extra leaves macType null here,
        // which the super payment page reads back as an empty string through its default.
        Bundle bundlemac = new Bundle();
        bundlemac.putString("macType", macType);

        TraposFVRateSettingFragment traposFVRateSettingFragment = new TraposFVRateSettingFragment();
        traposFVRateSettingFragment.setArguments(bundlemac);

        DQRateSettingFragment dqRateSettingFragment = new DQRateSettingFragment();
        dqRateSettingFragment.setArguments(bundlemac);

        MposRateSettingFragment mposRateSettingFragment = new MposRateSettingFragment();
        mposRateSettingFragment.setArguments(bundlemac);

        TraposRateSettingFragment traposRateSettingFragment = new TraposRateSettingFragment();
        traposRateSettingFragment.setArguments(bundlemac);

        ZhiNengposRateSettingFragment zhiNengposRateSettingFragment = new ZhiNengposRateSettingFragment();
        zhiNengposRateSettingFragment.setArguments(bundlemac);

        SuperPaymentTreasureFragment superPaymentTreasureFragment = new SuperPaymentTreasureFragment();
        superPaymentTreasureFragment.setArguments(bundlemac);

        CollectMoneyBoxFragment collectMoneyBoxFragment = new CollectMoneyBoxFragment();
        collectMoneyBoxFragment.setArguments(bundlemac);

        QM90RateSettingFragment qm90RateSettingFragment = new QM90RateSettingFragment();
        qm90RateSettingFragment.setArguments(bundlemac);


        // Order here matches tabTitles, so position 3 is both the traditional POS page and its
        // title.
        fragments = new Fragment[]{traposFVRateSettingFragment,dqRateSettingFragment, mposRateSettingFragment,traposRateSettingFragment, zhiNengposRateSettingFragment, superPaymentTreasureFragment,collectMoneyBoxFragment,qm90RateSettingFragment};
        viewpager.setAdapter(new RatePagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewpager);

        if (bundle != null) {
            macType = bundle.getString("macType");
            // Maps the intent's type code to a tab position: for example "9" selects index 4 and
            // "2" selects index 3. Any other code leaves the default index 0.
            switch (macType) {
                case "15"://传统POS活动版
                    selectedTabIndex = 0;
                    break;
                case "16"://电签扫码pos
                    selectedTabIndex = 1;
                    break;
                case "8"://收款宝
                    selectedTabIndex = 2;
                    break;
                case "9"://智能pos
                    selectedTabIndex = 4;
                    break;
                case "11"://超级收款宝
                    selectedTabIndex = 5;
                    break;
                case "10"://收钱宝盒
                    selectedTabIndex = 6;
                    break;
                case "2"://传统pos
                    selectedTabIndex = 3;
                    break;
                case "14"://超级收款宝QM90
                    selectedTabIndex = 7;
                    break;
            }



        }
        // Selection runs after a 100 ms delay posted to the tab layout, once setupWithViewPager
        // has created the tabs. getTabAt returns null for an index outside the tab count, hence
        // the check.
        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                TabLayout.Tab tab = tabLayout.getTabAt(selectedTabIndex);
                if (tab != null) {
                    tab.select();
                }
            }
        }, 100);

    }




    public void onClick(View view) {
        if (view.getId() == R.id.image_title_back) {
            finish();
        }
    }

    /**
     * Serves the preallocated pages by position. getCount uses tabTitles.length, so both arrays
     * need the same length for getItem to stay in bounds.
     */
    class RatePagerAdapter extends FragmentPagerAdapter {

        private RatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        /**
         * Left empty so pages that scroll away are not detached and keep their views and loaded
         * data.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //页面不销毁
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }



}
