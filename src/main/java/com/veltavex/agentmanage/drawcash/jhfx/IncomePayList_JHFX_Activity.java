/*
 * Hosts the activation rebate list as pager tabs, each backed by a fragment, with a title-bar
 * filter button. A stored preference decides whether two or three tabs are shown. The filter
 * button opens the current tab's search screen through that tab's fragment, so the search result
 * goes back to the fragment and not to this activity. The adapter keeps the fragment array and the
 * two typed fields pointing at the instances the pager actually shows.
 */
package com.veltavex.agentmanage.drawcash.jhfx;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.mposarea.lightningtreasure.LTActivationSearchActivity;
import com.veltavex.tools.utils.SharedPrefs;

public class IncomePayList_JHFX_Activity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TabLayout tabLayout;
    ViewPager viewpager;
    ImageView textTitleRight;


    private Fragment[] tabFragments;
    private MposJHFXFragment mposFragment;
    private LightningTreJHFXFragment lightningFragment;
    private String showAllTabs;
    private String[] fullTabTitles = {"考拉畅付", "拉卡拉收款宝","汇付闪电宝"};
    private String[] shortTabTitles = {"考拉畅付", "拉卡拉收款宝"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_paylist_jhfx);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        textTitleCenter.setText("激活返现");
        // The flag defaults to N when nothing is stored, which gives the two-tab list.
        showAllTabs = (String) SharedPrefs.getPref(this, SharedPrefs.huifuMaxTypeKey, "N");
        KACFFragment kacfFragment = new KACFFragment();
        mposFragment = new MposJHFXFragment();
        lightningFragment = new LightningTreJHFXFragment();
        // All three fragments are created in every case; the adapter's count decides how many the
        // pager uses.
        tabFragments = new Fragment[]{kacfFragment,mposFragment,lightningFragment};

        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // setupWithViewPager builds the tabs from the adapter's count and page titles, so the
        // adapter must be set first.
        tabLayout.setupWithViewPager(viewpager);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The button follows the selected tab rather than the scroll position: hidden on
                // the first tab, shown on the others.
                int selectTab = tabLayout.getSelectedTabPosition();
                if (selectTab == 0) {
                    textTitleRight.setVisibility(View.GONE);
                } else {
                    textTitleRight.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                // Tabs 1 and 2 each open their own search screen with request code 1; on tab 0 the
                // click does nothing.
                int currentItem = tabLayout.getSelectedTabPosition();
                if (currentItem == 1) {
                    Intent intent1 = new Intent(this, IncomePayListSearchActivity.class);
                    // Starting through the fragment routes the result to that fragment's
                    // onActivityResult.
                    mposFragment.startActivityForResult(intent1, 1);
                } else if (currentItem == 2) {
                    Intent intent2 = new Intent(this, LTActivationSearchActivity.class);
                    lightningFragment.startActivityForResult(intent2, 1);
                }
                break;
        }
    }

    class TabPagerAdapter extends FragmentPagerAdapter {

        private TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // With Y the three-title list is used, otherwise the two-title list, matching getCount
            // so positions stay in range.
            if ("Y".equals(showAllTabs)) {
                return fullTabTitles[position];
            } else {
                return shortTabTitles[position];
            }
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class may reuse a fragment the FragmentManager already holds, for example
            // after the activity is recreated, instead of calling getItem; storing the returned
            // instance keeps the array and the typed fields on the fragment that is on screen.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            tabFragments[position] = fragment;
            if (position == 1) {
                mposFragment = (MposJHFXFragment) fragment;
            } else if (position == 2) {
                lightningFragment = (LightningTreJHFXFragment) fragment;
            }
            return fragment;
        }

        // the third tab is only shown when the stored flag is "Y"
        @Override
        public int getCount() {
            if ("Y".equals(showAllTabs)) {
                return fullTabTitles.length;
            } else {
                return shortTabTitles.length;
            }
        }

        // pages are not destroyed when scrolled away
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

}
