/*
 * Shows a stock list as two tabbed pages, one fragment for unused devices and one for used ones,
 * and opens a filter screen for whichever tab is current. onCreate binds the views, then initViews
 * registers for sticky KCData events, fills the tabs and pager, and tracks the selected tab index.
 * The filter click reads that index along with the agent and type saved from the last KCData. The
 * filter screen is started through the matching fragment, so its result goes back to that fragment
 * and not to this activity.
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

public class DqRepertoryListActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    RelativeLayout rlTitle;
    EnhanceTabLayout tabLayout;
    ViewPager viewpager;

    private DqUnusedFragment unusedFragment;
    private DqActivatedFragment activatedFragment;
    private String[] tabTitles = new String[]{"未使用", "已使用"};
    private Fragment[] fragments;
    /**
     * Index of the current tab: 0 is the first page and 1 the second. Only the tab listener
     * updates it.
     */
    private int selectedTab=0;
    /**
     * Empty until a KCData event arrives, after which it is sent to the filter screen as an extra.
     */
    private String agentId = "";
    private String macType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dq_kucun);
        // Binding must come before the status bar and initViews calls, because they read rlTitle,
        // tabLayout and the other bound fields.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, rlTitle);
        initViews();
    }

    private void initViews() {

        // Registering here delivers any sticky KCData that was already posted straight away, on
        // the main thread.
        EventBus.getDefault().register(this);
        textTitleCenter.setText("库存列表");
        textTitleRight.setText("筛选");
        unusedFragment=new DqUnusedFragment();
        activatedFragment=new DqActivatedFragment();

        fragments=new Fragment[]{unusedFragment,activatedFragment};
        for (int i=0;i<tabTitles.length;i++){
            tabLayout.addTab(tabTitles[i],"#80FFFFFF");
        }
        RepertoryPagerAdapter myPagerAdapter=new RepertoryPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(myPagerAdapter);
        // The page listener moves the inner tab strip when the pager is swiped.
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
                selectedTab=tab.getPosition();

                Log.e("iiiiiiiiii",selectedTab+"");
            }

        });

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receivedMessage(KCData kcData) {
        String agentId = kcData.getAgentId();
        String macType = kcData.getMactype();
        this.agentId = agentId;
        this.macType = macType;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;

            case R.id.text_title_right:

                if (selectedTab==0){

                    Intent intent=new Intent(this, TraPosunusedSearchActivity.class);
                    intent.putExtra("mactype", macType);
                    // Starting from the fragment sends the result, with request code 1, to
                    // DqUnusedFragment.onActivityResult, which reloads page 1 with the chosen
                    // filters.
                    unusedFragment.startActivityForResult(intent,1);


                }else if (selectedTab==1){

                    Intent intent=new Intent(this, TraPosRepertorySearchActivity.class);
                    intent.putExtra("mAgentid", agentId);
                    intent.putExtra("mactype", macType);
                    activatedFragment.startActivityForResult(intent,1);

                }

                break;
        }
    }

    class RepertoryPagerAdapter extends FragmentPagerAdapter{

        private RepertoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getCount ties positions to the two-entry tabTitles, which lines up with the
            // two-entry fragments array, so index 0 is the unused page.
            return fragments[position];
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        /**
         * With an empty body the base FragmentPagerAdapter never detaches a page, so both
         * fragments and their views stay alive while off screen.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

}
