/*
 * Shows two pages of stamp fragments in a ViewPager with matching tabs, and opens
 * GrantintegralSearchActivity as a filter screen for whichever tab is selected. onCreate sets the
 * layout, binds the views, then builds both fragments and the adapter in initViews. The adapter
 * swaps in the fragments the FragmentManager actually attaches, so the filter button launches from
 * the fragment on screen, whose onActivityResult then receives the result.
 */
package com.veltavex.agentmanage.drawcash;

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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.drawcash.jhfx.IssuedStampsFragment;
import com.veltavex.agentmanage.drawcash.jhfx.WithoutStampsFragment;
import com.veltavex.agentmanage.mposarea.GrantintegralSearchActivity;

public class KLIntegralStampsActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TabLayout tabLayout;
    ViewPager viewpager;
    TextView textTitleRight;

    private WithoutStampsFragment withoutStampsFragment;
    private IssuedStampsFragment issuedStampsFragment;

    /**
     * The order must match the fragments array built in initViews. getCount() returns this length, so
     * both arrays need two entries.
     */
    private String[] tabTitles = {"未发券", "已发券"};
    private Fragment[] fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_klintegral_stamps);
        // Must follow setContentView, since binding looks the views up in the inflated layout, and
        // must precede initViews, which uses the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        textTitleCenter.setText("考拉积分券");
        textTitleRight.setText("筛选");

        withoutStampsFragment = new WithoutStampsFragment();
        issuedStampsFragment = new IssuedStampsFragment();

        // Index 0 must hold a WithoutStampsFragment and index 1 an IssuedStampsFragment, because
        // instantiateItem casts by position.
        fragments = new Fragment[]{withoutStampsFragment, issuedStampsFragment};

        viewpager.setAdapter(new KLIntegralStampsActivity.StampsPagerAdapter(getSupportFragmentManager()));
        // The tab labels come from getPageTitle, so they follow tabTitles.
        tabLayout.setupWithViewPager(viewpager);
    }

    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                // Tab 0 sends tag "1" through the first fragment; any other tab sends tag "2"
                // through the second.
                if (tabLayout.getSelectedTabPosition() == 0) {
                    intent = new Intent(this, GrantintegralSearchActivity.class);
                    intent.putExtra("tag", "1");
                    // Starting from the fragment rather than the activity delivers the result,
                    // with request code 1, to that fragment's onActivityResult.
                    withoutStampsFragment.startActivityForResult(intent, 1);
                } else {
                    intent = new Intent(this, GrantintegralSearchActivity.class);
                    intent.putExtra("tag", "2");
                    issuedStampsFragment.startActivityForResult(intent,1);
                }
                break;
        }
    }

    class StampsPagerAdapter extends FragmentPagerAdapter {

        private StampsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The position is bounded by getCount(), which returns tabTitles.length, so fragments must be
            // at least that long.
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
            // The base class returns the fragment already held by the FragmentManager for this
            // position when one exists, for example after the activity is recreated, and otherwise
            // calls getItem. Storing it keeps the array and both fields pointing at the live
            // instance.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments[position] = fragment;
            if (position == 0) {
                withoutStampsFragment = (WithoutStampsFragment) fragment;
            } else {
                issuedStampsFragment = (IssuedStampsFragment) fragment;
            }
            return fragment;
        }

        // Left empty so the pages are not destroyed
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
