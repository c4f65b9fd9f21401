/*
 * Merchant picker with six tabs, each backed by its own fragment in a ViewPager. initView creates
 * the fragments in tab order, attaches the pager adapter and links the TabLayout to the pager. The
 * adapter's instantiateItem writes each fragment the pager actually uses back into fragments.
 * Tapping the title-right view starts the search screen from the fragment of the selected tab, so
 * that fragment receives the result. A public static field points to the newest instance until
 * that instance is destroyed.
 */
package com.veltavex.agentmanage.antiactivation;

import android.app.Activity;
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

/**
 * Description：选择商户界面
 */
public class ChooseAntiActivaMerActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    ImageView textTitleRight;
    TabLayout tabLayout;
    ViewPager viewpager;

    /**
     * Sets the page count; fragments must hold six entries in the same order, since both are
     * indexed by page position.
     */
    private String[] tabTitles = new String[]{"传统POS活动版", "传统POS", "智能POS", "超级收款宝QM90", "超级收款宝", "收钱宝盒"};
    private Fragment[] fragments;
    private ChooseTraditionPOSXseFragment traditionPosXseFragment;
    private ChooseTraPosFragment traPosFragment;
    private ChooseZhiNPosFragment zhiNPosFragment;
    private ChooseQm90PosFragment qm90Fragment;
    private ChooseSuperPaymentFragment superPaymentFragment;
    private ChooseCollectMoneyBoxFragment collectMoneyBoxFragment;
    /**
     * Set to this instance in initView, so it holds the most recently created screen; cleared
     * when that screen is destroyed.
     */
    public static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseantiactiva);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // The identity check stops an older instance, destroyed after a newer one was created,
        // from clearing the newer instance's reference.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    private void initView() {
        activity = this;
        textTitleCenter.setText("选择商户");
        traditionPosXseFragment = new ChooseTraditionPOSXseFragment();
        traPosFragment = new ChooseTraPosFragment();
        zhiNPosFragment = new ChooseZhiNPosFragment();
        qm90Fragment = new ChooseQm90PosFragment();
        superPaymentFragment = new ChooseSuperPaymentFragment();
        collectMoneyBoxFragment = new ChooseCollectMoneyBoxFragment();
        // Fragments are created here and looked up by page position; the pager may swap in restored ones.
        fragments = new Fragment[]{traditionPosXseFragment, traPosFragment, zhiNPosFragment, qm90Fragment, superPaymentFragment, collectMoneyBoxFragment};
        viewpager.setAdapter(new MerPagerAdapter(getSupportFragmentManager()));
        // Tab labels come from the adapter's getPageTitle, so the tabs follow tabTitles.
        tabLayout.setupWithViewPager(viewpager);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                // getSelectedTabPosition returns -1 when no tab is selected; the bounds check
                // below then skips the launch.
                int position = tabLayout.getSelectedTabPosition();
                Intent merIntent = new Intent(ChooseAntiActivaMerActivity.this, ChooseAntiActivaMerSearchActivity.class);
                if (position >= 0 && position < fragments.length) {
                    // Started from the fragment rather than the activity, so the search result is
                    // delivered to that tab's fragment. The request code is the search screen's
                    // static resultCode.
                    fragments[position].startActivityForResult(merIntent, ChooseAntiActivaMerSearchActivity.resultCode);
                }
                break;
        }
    }

    class MerPagerAdapter extends FragmentPagerAdapter {
        private MerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // fragment shown on the page
        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter returns a fragment already held by the FragmentManager for this
            // position if there is one; otherwise it calls getItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Storing the fragment here keeps fragments pointing at the attached instance, so
            // onViewClicked launches from a fragment that can receive results.
            fragments[position] = fragment;
            return fragment;
        }

        // page count
        @Override
        public int getCount() {
            return tabTitles.length;
        }

        // tab title of the page
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        // left empty so pages are never destroyed
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
