/*
 * Hosts six merchant-list pages in a ViewPager under a tab strip whose titles come from tabTitles,
 * in the same order as the fragments array. The back icon closes the screen. The right title icon
 * opens MerchantManageSearchActivity on behalf of the selected page, so the search result goes
 * back to that page's fragment. The pager adapter keeps the fragments array and the typed fields
 * pointing at the instances the FragmentManager actually shows.
 */
package com.veltavex.agentmanage.merchant;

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

public class MerchantManageActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    ImageView textTitleRight;

    TabLayout tabLayout;
    ViewPager viewpager;

    /**
     * Tab order here must match the fragments array in initViews and the index cases in
     * onViewClicked and instantiateItem; getCount takes its size from this array.
     */
    private String[] tabTitles = new String[]{"传统POS","传统POS活动版","智能POS","超级收款宝",
    "收钱宝盒","超级收款宝QM90"};
    private Fragment[] fragments;
    private TraPosFragment traPosFragment;
    private XseTraPosFragment xseTraPosFragment;
    private LakaLaPosFragment lakaLaPosFragment;
    private SuperPtFragment superPtFragment;
    private BoxOfTreasuresFragment boxOfTreasuresFragment;
    private Qm90ShFragment qm90Fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchantmanage);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        textTitleCenter.setText("待签约商户");
        traPosFragment = new TraPosFragment(); xseTraPosFragment = new XseTraPosFragment();
        lakaLaPosFragment = new LakaLaPosFragment();
        superPtFragment = new SuperPtFragment();
        boxOfTreasuresFragment = new BoxOfTreasuresFragment();
        qm90Fragment = new Qm90ShFragment();
        fragments = new Fragment[]{traPosFragment,xseTraPosFragment,lakaLaPosFragment,superPtFragment,boxOfTreasuresFragment,qm90Fragment};
        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewpager);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                int tableInt = tabLayout.getSelectedTabPosition();
                Intent intent = new Intent(this, MerchantManageSearchActivity.class);
                // Starting through the fragment instead of the activity delivers the result to
                // that fragment's onActivityResult. For example, tab 2 reaches LakaLaPosFragment,
                // which reloads page 1 with the returned filters. The constant is passed as the
                // request code, while that fragment checks it against the result code.
                if (tableInt == 0)
                    traPosFragment.startActivityForResult(intent, MerchantManageSearchActivity.resultCode);
                else if (tableInt == 1)
                    xseTraPosFragment.startActivityForResult(intent, MerchantManageSearchActivity.resultCode);
                else if (tableInt == 2)
                    lakaLaPosFragment.startActivityForResult(intent, MerchantManageSearchActivity.resultCode);
                else if (tableInt == 3)
                    superPtFragment.startActivityForResult(intent, MerchantManageSearchActivity.resultCode);
                else if (tableInt == 4)
                    boxOfTreasuresFragment.startActivityForResult(intent, MerchantManageSearchActivity.resultCode);
                else if (tableInt == 5)
                    qm90Fragment.startActivityForResult(intent, MerchantManageSearchActivity.resultCode);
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
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns the existing fragment when the FragmentManager already holds one for
            // this position, such as after the activity is recreated, so the array and the typed
            // fields are overwritten with it. Otherwise search results would go to a detached
            // instance created in initViews.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments[position] = fragment;
            switch (position) {
                case 0: traPosFragment = (TraPosFragment) fragment; break;
                case 1: xseTraPosFragment = (XseTraPosFragment) fragment; break;
                case 2: lakaLaPosFragment = (LakaLaPosFragment) fragment; break;
                case 3: superPtFragment = (SuperPtFragment) fragment; break;
                case 4: boxOfTreasuresFragment = (BoxOfTreasuresFragment) fragment; break;
                case 5: qm90Fragment = (Qm90ShFragment) fragment; break;
            }
            return fragment;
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
            // 禁止销毁
        }
    }
}
