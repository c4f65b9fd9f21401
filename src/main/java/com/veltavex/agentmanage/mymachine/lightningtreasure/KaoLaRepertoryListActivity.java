/*
 * Shows a stock list with two tabs, unused and used, each backed by a fixed fragment in a
 * ViewPager. onCreate binds the views and fits the status bar, then initViews registers with
 * EventBus, builds the pager and links tabs and pages both ways. A sticky String event sets
 * agentId, which is passed on when the second tab's search screen opens. The tab index recorded on
 * selection decides which search screen the right title button opens and which fragment starts it.
 */
package com.veltavex.agentmanage.mymachine.lightningtreasure;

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
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.machineallot.KlRySearchActivity;
import com.veltavex.agentmanage.mposarea.KlRepertorySearchActivity;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.views.EnhanceTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 考拉库存列表
 */

public class KaoLaRepertoryListActivity extends BaseActivity {

    /**
     * These fields are package-private and non-final so the binder can assign them and later null
     * them.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    RelativeLayout rlTitle;
    EnhanceTabLayout tabLayout;
    ViewPager viewpager;

    private UnusedFragment unusedFragment;
    private KlActivatedFragment activatedFragment;
    /**
     * The order matches tabTitles: index 0 is the unused fragment and index 1 the activated one,
     * and pager positions index straight into this array.
     */
    private Fragment[] fragments;

    private String[] tabTitles = new String[]{
            "未使用",
            "已使用"
    };
    /**
     * Only the tab selection listener writes this, and onViewClicked reads it, so it starts at 0
     * for the first tab.
     */
    private int currentTab = 0;

    /**
     * Stays empty until a sticky String event arrives, and stays empty if none is ever posted.
     */
    private String agentId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaolakucun);
        // Binding must come after setContentView because the views are looked up in that layout.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this,false);
        StatusBarUtils.fitToolbar(this,rlTitle);
        initViews();
    }

    /**
     * Registering as a sticky subscriber delivers the latest posted sticky String at once, so
     * agentId may already be set during this call. The registration is balanced by the unregister
     * in onDestroy.
     */
    private void initViews() {
        // 注册事件订阅
        EventBus.getDefault().register(this);
        textTitleCenter.setText("库存列表");
        textTitleRight.setText("筛选");

        unusedFragment = new UnusedFragment();
        activatedFragment = new KlActivatedFragment();
        // The adapter returns these same instances, and onViewClicked starts searches from the
        // same fields.
        fragments = new Fragment[]{unusedFragment, activatedFragment};


        for (int i = 0; i < tabTitles.length; i++) {
            // Adds one tab per title, in the same order as the fragments array.
            tabLayout.addTab(tabTitles[i], "#80FFFFFF");
        }
        RepertoryPagerAdapter myPagerAdapter = new RepertoryPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(myPagerAdapter);
        // 页面切换时同步tab
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        // Together with the pager listener above, swiping moves the tab and tapping a tab moves
        // the pager.
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.addTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // 选中tab时记录位置
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, swiping to the second page makes this 1, so the filter button then
                // opens KlRepertorySearchActivity.
                currentTab = tab.getPosition();
                Log.e("iiiiiiiiii",currentTab+"");
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Runs on the main thread for every String event, so any String posted on the bus overwrites
     * agentId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receivedMessage(String agentId) {
        this.agentId = agentId;
        Log.e("mAgentid--",this.agentId);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching the activity as it is
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                // The fragment starts the search, so the result returns to that fragment's
                // onActivityResult. Both branches use request code 1.
                if (currentTab == 0) {
                    Intent intent = new Intent(this, KlRySearchActivity.class);
                    unusedFragment.startActivityForResult(intent,1);
                } else if (currentTab == 1) {
                    Intent intent = new Intent(this, KlRepertorySearchActivity.class);
                    // agentId travels under the key "mAgentid", and it is an empty string if no
                    // event came.
                    intent.putExtra("mAgentid",agentId);
                    activatedFragment.startActivityForResult(intent,1);
                }
                break;
        }
    }


    /**
     * An inner class, so it reads the outer fragments and tabTitles arrays directly, and both have
     * two entries.
     */
    class RepertoryPagerAdapter extends FragmentPagerAdapter {
        private RepertoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // 对应位置的页面
        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        // 页数
        @Override
        public int getCount() {
            return tabTitles.length;
        }

        // 页标题
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        // 不销毁页面
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }


}
