/*
 * Hosts a two-tab inventory screen whose pages are an unused-machines fragment and an
 * activated-machines fragment inside a ViewPager. onCreate inflates the layout, binds views, fits
 * the title bar to the status bar and calls initView. initView registers for EventBus, builds both
 * fragments and links the tab strip to the pager. A sticky KCData event supplies the agent id and
 * machine type that the filter button passes on. The selected tab decides which search screen the
 * filter button opens, and the result returns to that tab's fragment.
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
import com.veltavex.agentmanage.machineallot.TraPosunusedSearchActivity;
import com.veltavex.agentmanage.mposarea.newactivation.TraPosRepertorySearchActivity;
import com.veltavex.extend.entity.KCData;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.views.EnhanceTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TraPosFvRepertoryListActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    RelativeLayout rlTitle;
    EnhanceTabLayout tabLayout;
    ViewPager viewpager;
    /**
     * Index order matches tabTitles, so position 0 is the unused fragment and position 1 is the
     * activated one.
     */
    private Fragment[] fragments;
    private TraPosUnusedFragment unusedFragment;
    private TraPosActivatedFragment activatedFragment;
    private String[] tabTitles = new String[]{"未使用", "已使用"};
    /**
     * Updated by the tab listener; onViewClicked reads it to pick which search screen to open.
     */
    private int currentTab = 0;
    /**
     * Stays empty until a KCData event arrives; it is sent as an extra to the search screens.
     */
    private String agentId = "";
    private String mactype = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traposfv_kucun);
        // Binding must come before the StatusBarUtils calls and initView, because both use bound
        // fields such as rlTitle.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, rlTitle);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Mirrors the register call in initView, so EventBus stops holding this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        // Because the subscription is sticky, a KCData posted before this point is delivered here
        // during register.
        EventBus.getDefault().register(this);
        textTitleCenter.setText("库存列表");
        textTitleRight.setText("筛选");
        unusedFragment = new TraPosUnusedFragment();
        activatedFragment = new TraPosActivatedFragment();
        fragments = new Fragment[]{unusedFragment, activatedFragment};

        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabTitles[i], "#80FFFFFF");
        }
        TabPagerAdapter myPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(myPagerAdapter);
        // Swiping the pager also moves the tab indicator; setupWithViewPager handles the other
        // direction, from tab taps to pages.
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewpager);

        tabLayout.addTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTab = tab.getPosition();
                Log.e("iiiiiiiiii", currentTab + "");
            }
        });
    }

    /**
     * Runs on the main thread. The fragment subscribes to the same event and reloads its list,
     * while this copy only keeps the values for the filter extras.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receivedMessage(KCData data) {
        String agentId = data.getAgentId();
        String mactype = data.getMactype();
        this.agentId = agentId;
        this.mactype = mactype;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                // Starting through the fragment rather than the activity routes the result to that
                // fragment's onActivityResult with request code 1. For example, with the second
                // tab selected, currentTab is 1, so the repertory search opens with both the agent
                // id and the machine type.
                if (currentTab == 0) {
                    Intent intent = new Intent(this, TraPosunusedSearchActivity.class);
                    intent.putExtra("mactype", mactype);
                    unusedFragment.startActivityForResult(intent, 1);
                } else if (currentTab == 1) {
                    Intent intent = new Intent(this, TraPosRepertorySearchActivity.class);
                    intent.putExtra("mAgentid", agentId);
                    intent.putExtra("mactype", mactype);
                    activatedFragment.startActivityForResult(intent, 1);
                }
                break;
        }
    }

    class TabPagerAdapter extends FragmentPagerAdapter {

        private TabPagerAdapter(FragmentManager fm) {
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

        /**
         * This override does nothing, so the superclass never detaches a page that leaves range
         * and both fragments keep their views.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
