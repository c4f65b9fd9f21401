/*
 * Hosts two tabbed pages, collection records and withdrawal records, each a fragment in a
 * ViewPager linked to a custom tab layout. The tab listener records which page is selected. The
 * right title button uses that index to open the matching search screen through the matching
 * fragment, so the result is routed back to that fragment. The pager adapter updates the two
 * fragment fields whenever it instantiates a page, keeping them pointed at the instances the
 * fragment manager actually shows.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.profit.CollectionRecordSerchActivity;
import com.veltavex.agentmanage.profit.WithdrawalsRecordsSerchActivity;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.views.EnhanceTabLayout;

/**
 * 收益---闪电宝---交易数据
 */
public class TransactionDataActivity extends BaseActivity {

    TextView textTitleCenter;
    TextView textTitleRight;
    RelativeLayout rlTitle;

    EnhanceTabLayout tabLayout;
    ViewPager viewpager;

    /**
     * The two titles fix the page count. fragments, built in initViews, must hold one fragment for
     * each title in the same order, because getItem indexes it by position.
     */
    private String[] tabTitles = {"收款记录", "提款记录"};
    /**
     * Starts at 0 to match the first page the pager shows; only onTabSelected changes it.
     */
    private int currentTab = 0;
    private CollectionRecordFragment collectionFragment;
    private WithdrawalsRecordsFragment withdrawalsFragment;
    private Fragment[] fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_data);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, rlTitle);

        initViews();
    }

    private void initViews() {
        textTitleCenter.setText("交易数据");
        textTitleRight.setText("筛选");

        collectionFragment = new CollectionRecordFragment();
        withdrawalsFragment = new WithdrawalsRecordsFragment();
        fragments = new Fragment[]{collectionFragment, withdrawalsFragment};
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabTitles[i], "#80FFFFFF");
        }

        TransactionPagerAdapter myPagerAdapter = new TransactionPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(myPagerAdapter);
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewpager);

        tabLayout.addTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTab = tab.getPosition();
                Log.e("iiiiiiiiii", currentTab + "");
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                // Both search screens use request code 1. Calling startActivityForResult on the
                // fragment rather than on the activity sends the result to that fragment's
                // onActivityResult.
                if (currentTab == 0) {
                    Intent intent1 = new Intent(this, CollectionRecordSerchActivity.class);
                    collectionFragment.startActivityForResult(intent1, 1);
                } else if (currentTab == 1) {
                    Intent intent2 = new Intent(this, WithdrawalsRecordsSerchActivity.class);
                    withdrawalsFragment.startActivityForResult(intent2, 1);
                }
                break;
            default:
                break;
        }
    }

    class TransactionPagerAdapter extends FragmentPagerAdapter {

        private TransactionPagerAdapter(FragmentManager fm) {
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

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter reuses a fragment the fragment manager already holds, for
            // example after the activity is recreated, and calls getItem only when none exists. So
            // the returned fragment can differ from the one in fragments, and storing it keeps the
            // click handler talking to the visible page.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                collectionFragment = (CollectionRecordFragment) fragment;
            } else if (position == 1) {
                withdrawalsFragment = (WithdrawalsRecordsFragment) fragment;
            }
            return fragment;
        }

        // 不销毁已创建的页面
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
