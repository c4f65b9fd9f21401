/*
 * Hosts two partner tab pages, verified and unverified, in a ViewPager linked to a TabLayout,
 * under a title bar with back and filter actions. setupViews creates both fragments once, and the
 * adapter serves them from the fragments array. The adapter replaces array entries with whatever
 * instances the fragment manager actually attaches. The filter action shows only while the first
 * tab is selected, and it opens the filter screen from the verified fragment so that fragment
 * receives the result.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.mposarea.lightningtreasure.PartnerFiltrateActivity;

public class PartnerActivity extends BaseActivity {

    TextView textTitleCenter;
    TabLayout tabLayout;
    ViewPager viewpager;
    TextView textTitleRight;

    private Fragment[] fragments;
    private AuthenticatedFragment authenticatedFragment;
    private UnverifiedFragment unverifiedFragment;
    /**
     * Order matches fragments: index 0 is the verified page and index 1 the unverified one, and
     * getCount is this array's length.
     */
    private String[] tabTitles = {"已认证","未认证"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner);
        ButterKnife.bind(this);

        setupViews();
    }
    private void setupViews() {
        textTitleCenter.setText("合作伙伴");
        textTitleRight.setText("筛选");

        authenticatedFragment=new AuthenticatedFragment();
        unverifiedFragment=new UnverifiedFragment();
        fragments=new Fragment[]{authenticatedFragment,unverifiedFragment};
        // The adapter reads fragments and tabTitles, so both must be set before it is attached.
        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 筛选只对第一个标签页可用
                if (tabLayout.getSelectedTabPosition() ==1){
                    // Checked on every scroll callback, so the filter text follows the selected
                    // tab while the user swipes.
                    textTitleRight.setVisibility(View.GONE);
                }else {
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
                  // A tap while tab 1 is selected does nothing, which also covers a tap during a
                  // swipe before the text is hidden.
                  int selectedTabPosition=tabLayout.getSelectedTabPosition();
                  if (selectedTabPosition==0){
                      Intent intent=new Intent(this, PartnerFiltrateActivity.class);
                      // Started from the fragment, so its onActivityResult gets request code 1 and
                      // the result; authenticatedFragment is the instance refreshed in
                      // instantiateItem.
                      authenticatedFragment.startActivityForResult(intent, 1);
                  }
                break;
        }
    }

    class TabPagerAdapter extends FragmentPagerAdapter {

        private TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Without a super call the page is never detached, so both fragments stay alive once
         * created.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super reuses a fragment the manager already holds for this position, such as one
            // restored after recreation, and calls getItem only when none exists.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Stores the live instance, so fragments and authenticatedFragment point at the
            // fragment actually shown and not at an unattached one.
            fragments[position] = fragment;
            if (position == 0) {
                authenticatedFragment = (AuthenticatedFragment) fragment;
            }
            return fragment;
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
    }




}
