/*
 * Hosts the policy tabs. After binding views it creates the platform-policy and award-policy
 * fragments and shows them in a pager linked to a tab layout. A stored flag, read once in
 * initTabs, decides whether the award tab appears: the adapter's count and titles both depend on
 * it, while both fragments are always created. The back button finishes the activity through the
 * binder's click callback.
 */
package com.veltavex.agentmanage.mypolicy;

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
import com.veltavex.tools.utils.SharedPrefs;

/**
 * 我的政策
 */

public class MyPolicyActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TabLayout tabLayout;
    ViewPager viewpager;
    /**
     * Titles are matched by position: index 0 must correspond to fragments[0] and index 1 to
     * fragments[1].
     */
    private String[] allTabTitles = {"平台政策", "奖励政策"};
    private String[] terraceTabTitles = {"平台政策"};
    private String showAward;
    private Fragment[] fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_policy);
        ButterKnife.bind(this);
        initTabs();

    }

    private void initTabs() {
        textTitleCenter.setText("我的政策");
        // Read once here, with N passed as the default. The adapter reads this field on every
        // call, so it must be set before setAdapter below.
        showAward = (String) SharedPrefs.getPref(this, SharedPrefs.huifuMaxTypeKey, "N");

        TerracePolicyFragment terracePolicyFragment = new TerracePolicyFragment();
        AwardPolicyFragment awardPolicyFragment = new AwardPolicyFragment();
        fragments = new Fragment[]{terracePolicyFragment, awardPolicyFragment,};
        viewpager.setAdapter(new PolicyPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewpager);
    }

    class PolicyPagerAdapter extends FragmentPagerAdapter {
        private PolicyPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initTabs, so each page keeps the same fragment object
            // for the adapter's lifetime.
            return fragments[position];
        }
        /**
         * The empty body skips the adapter's default handling, so a page's fragment is not
         * detached when it leaves the pager's range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public int getCount() {
            // For example, Y gives 2 pages (platform and award), while any other value, including
            // N, gives 1, so the pager never requests the award fragment.
            if("Y".equals(showAward)) {
                return allTabTitles.length;
            }else {
                return terraceTabTitles.length;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same flag as getCount, so the position stays within the chosen array.
            if("Y".equals(showAward)) {
                return allTabTitles[position];
            }else {
                return terraceTabTitles[position];
            }
        }
    }


    public void onViewClicked(View view) {
        if(view.getId() == R.id.image_title_back) {
            finish();
        }
    }


}
