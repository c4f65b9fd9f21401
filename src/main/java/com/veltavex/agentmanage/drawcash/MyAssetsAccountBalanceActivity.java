/*
 * Shows an income breakdown as three swipeable tabs, each backed by a fragment. onCreate binds the
 * views and then calls setupViews. setupViews reads the datetype, date and mactype extras, passes
 * them to all three fragments in one shared Bundle, and links the tab strip to a ViewPager whose
 * adapter serves those fragments. The back button closes the screen.
 */
package com.veltavex.agentmanage.drawcash;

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
import com.veltavex.agentmanage.mymachine.ActivateIncomeFragment;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.views.EnhanceTabLayout;

public class MyAssetsAccountBalanceActivity extends BaseActivity {
    // Views are assigned by MyAssetsAccountBalanceActivity$$ViewBinder
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    RelativeLayout toolbar;
    EnhanceTabLayout tabLayout;
    ViewPager viewpager;
    private String dateType;
    private String date;
    private String macType;

    /**
     * The tab count comes from this array, and fragments must list its pages in the same order and
     * length, since both are indexed by the same position.
     */
    private String[] tabTitles = new String[]{"分润收入","激活收入","保证金收入",};
    private Fragment fragments[];

    class TabPagerAdapter extends FragmentPagerAdapter {
        private TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position runs from 0 to 2, and the array is filled in setupViews, which must run
            // before the pager asks for pages.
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
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are never destroyed, so the fragments stay alive
        }
    }

    /**
     * Updated on each tab selection, and starts at the first tab.
     */
    private int selectedTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myassets_accountbalance);
        // Binding must follow setContentView so the views exist, and must precede fitToolbar,
        // which reads the bound toolbar.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this,false);
        StatusBarUtils.fitToolbar(this,toolbar);
        setupViews();
    }

    private void setupViews() {
        textTitleCenter.setText("收入明细");
        Bundle bundle = getIntent().getExtras();
        // Without extras the three fields stay null, and the fragments then receive null for each
        // key.
        if (bundle != null) {
            dateType = bundle.getString("datetype");
            date = bundle.getString("date");
            macType = bundle.getString("mactype");
        }

        // A single Bundle instance is handed to all three fragments, so all three get the same
        // datetype, date and mactype values.
        Bundle bundlemac = new Bundle();
        bundlemac.putString("datetype", dateType);
        bundlemac.putString("date", date);
        bundlemac.putString("mactype", macType);

        com.veltavex.agentmanage.mymachine.lightningtreasure.FenRunincomeFragment fenRunincomeFragment = new com.veltavex.agentmanage.mymachine.lightningtreasure.FenRunincomeFragment();
        fenRunincomeFragment.setArguments(bundlemac);
        ActivateIncomeFragment activateIncomeFragment = new ActivateIncomeFragment();
        activateIncomeFragment.setArguments(bundlemac);
        com.veltavex.agentmanage.mymachine.lightningtreasure.BzjIncomeFragment bzjIncomeFragment = new com.veltavex.agentmanage.mymachine.lightningtreasure.BzjIncomeFragment();
        bzjIncomeFragment.setArguments(bundlemac);

        // Index i here is shown under tabTitles[i], for example index 1 under the second title.
        fragments = new Fragment[]{fenRunincomeFragment, activateIncomeFragment, bzjIncomeFragment};
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabTitles[i], "#333333");
        }
        TabPagerAdapter myPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(myPagerAdapter);
        // This listener moves the tab indicator as the user swipes between pages.
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        // The adapter is set before this call so the pager already has its three pages when it is
        // linked to the tabs.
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
                // Position is zero-based, for example 2 for the third tab.
                selectedTab = tab.getPosition();
                Log.e("iiiiiiiiii", selectedTab + "");
            }
        });
    }

    public void onViewClicked(View view) {
        // Only the back button id is handled, and finish closes this screen.
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
        }
    }
}
