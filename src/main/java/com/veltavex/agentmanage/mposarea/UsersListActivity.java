/*
 * Shows the merchant list as two swipeable tabs, each backed by a fragment, with a sliding
 * underline, a filter action and a link to a ranking page. initView maps each tab id to its
 * fragment, title view and count view in three maps, and builds the pager from the fragments in
 * tab order. It keeps the pager position and the selected tab in step in both directions.
 * currentResId records the selected tab and decides which fragment the filter screen reports to.
 * cateFlag from the launch intent is passed on to both search screens and to the ranking URL.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.FragmentListAdapter;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.attestation.UploadPixWebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.mymachine.IndirectMerchantsFragment;
import com.veltavex.agentmanage.mymachine.PushSMFragment;
import com.veltavex.agentmanage.mymerchant_new.IndirectSearchActivity;
import com.veltavex.agentmanage.mymerchant_new.PushSMSearchActivity;
import com.veltavex.tools.utils.SharedPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class UsersListActivity extends BaseActivity implements View.OnClickListener{

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    TextView textNoNetNum;
    TextView textInNetNum;
    ImageView iv_phb;

    /**
     * Width in pixels of one tab's underline, set by initIndicator and reused to place the
     * underline while swiping.
     */
    private int                        indicatorWidth;
    private ViewPager                  viewPager;
    private ArrayList<RelativeLayout> tabLayouts;
    /**
     * Insertion order fixes page order: btn_noNet is page 0 and btn_inNet page 1, which selectTab
     * and onPageSelected both assume.
     */
    private LinkedHashMap<Integer, Fragment> tabFragments;
    private HashMap<Integer, TextView> tabTitleViews;
    private HashMap<Integer, TextView> tabNumViews;
    private int                        currentResId;
    private ImageView        lineView;
    private FragmentListAdapter pagerAdapter;
    private PushSMFragment pushSMFragment;
    private IndirectMerchantsFragment indirectMerchantsFragment;
    private String cateFlag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userslist);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The fragments are created here, or taken back from the fragment manager after recreation,
     * and the same instances receive the filter results, so
     * they must be the ones handed to the pager.
     */
    private void initView() {
        cateFlag = getIntent().getStringExtra("cateFlag");
        textTitleCenter.setText("商户列表");
        textTitleRight.setText("筛选");
        pushSMFragment = new PushSMFragment();
        indirectMerchantsFragment = new IndirectMerchantsFragment();
        // Any restored instance replaces the fresh one just made; if several match, the last one
        // in the list wins.
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        if (restored != null) {
            for (Fragment f : restored) {
                if (f instanceof PushSMFragment) {
                    pushSMFragment = (PushSMFragment) f;
                } else if (f instanceof IndirectMerchantsFragment) {
                    indirectMerchantsFragment = (IndirectMerchantsFragment) f;
                }
            }
        }

        tabLayouts = new ArrayList<>();
        tabLayouts.add((RelativeLayout) findViewById(R.id.btn_noNet));
        tabLayouts.add((RelativeLayout) findViewById(R.id.btn_inNet));

        tabFragments = new LinkedHashMap<>();
        tabFragments.put(R.id.btn_noNet, pushSMFragment);
        tabFragments.put(R.id.btn_inNet, indirectMerchantsFragment);

        tabTitleViews = new HashMap<>();
        tabTitleViews.put(R.id.btn_noNet, (TextView) findViewById(R.id.txt_noNet));
        tabTitleViews.put(R.id.btn_inNet, (TextView) findViewById(R.id.txt_inNet));

        tabNumViews = new HashMap<>();
        tabNumViews.put(R.id.btn_noNet, textNoNetNum);
        tabNumViews.put(R.id.btn_inNet, textInNetNum);


        viewPager = (ViewPager) findViewById(R.id.layout);
        lineView = (ImageView) findViewById(R.id.img_line);

        // Copying values() in map order keeps the pager's pages aligned with the tab ids.
        ArrayList<Fragment> list=new ArrayList<Fragment>(tabFragments.values());
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(),list);
        viewPager.setAdapter(pagerAdapter);

        imageTitleBack.setOnClickListener(this);
        textTitleRight.setOnClickListener(this);
        iv_phb.setOnClickListener(this);

        for (int i = 0; i < tabLayouts.size(); i++) {
            tabLayouts.get(i).setOnClickListener(this);
        }

        // Swiping moves the underline continuously, and once a page is selected its tab is
        // selected too, so colors and currentResId follow the pager.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineView.getLayoutParams();
                // For example, a 1080 px screen gives an indicatorWidth of 540; halfway from page
                // 0 to 1 the offset is 0.5, so the margin is 270. The line's layout params must be
                // LinearLayout ones or the cast fails.
                int x = (int) ((position + positionOffset) * indicatorWidth);
                params.leftMargin = x;
                lineView.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        selectTab(R.id.btn_noNet);
                        break;
                    case 1:
                        selectTab(R.id.btn_inNet);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // initIndicator needs tabFragments filled, and selectTab comes last so the first tab is
        // colored and shown once all views exist.
        initIndicator();
        selectTab(R.id.btn_noNet);
    }

    /**
     * Recording currentResId first means the filter action targets this tab even while the pager
     * is still animating to it; any other id leaves the page unchanged and colors both tabs as
     * unselected.
     */
    private void selectTab(int resId) {
        currentResId = resId;
        updateTabColors(resId);
        switch (resId) {
            case R.id.btn_noNet:
                viewPager.setCurrentItem(0, true);
                break;
            case R.id.btn_inNet:
                viewPager.setCurrentItem(1, true);
                break;
            default:
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_phb:
                // The agent id and cateFlag are appended to this base address by openRankingPage.
                openRankingPage("http://pages.example/ranking/merchantList.html");
            break;
            case R.id.btn_noNet:
            case R.id.btn_inNet:
                if (currentResId != v.getId()) { //保证不会重复点击一直刷新
                    selectTab(v.getId());
                }
                break;
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                // Starting the search from the fragment sends its result to that fragment's
                // onActivityResult rather than to this activity.
                if (currentResId == R.id.btn_noNet) {
                    Intent intent = new Intent(this, PushSMSearchActivity.class);
                    intent.putExtra("cateFlag", cateFlag);
                    pushSMFragment.startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(this, IndirectSearchActivity.class);
                    intent.putExtra("cateFlag", cateFlag);
                    indirectMerchantsFragment.startActivityForResult(intent, 1);
                }
                break;
        }
    }


    public void openRankingPage(String url){
        // The stored agent id defaults to an empty string, and a null cateFlag is concatenated as
        // the text null.
        String  agentId = SharedPrefs.getPref(this, SharedPrefs.agentIdKey,"").toString();
        Intent intent=new Intent(this, UploadPixWebViewActivity.class);
        intent.putExtra("title","");
        intent.putExtra("url", url+"?agentId="+agentId+"&devicetype=Android&macType="+cateFlag);
        startActivity(intent);
    }

    private void updateTabColors(int resId) {
        boolean isSelect;
        for (int i = 0; i < tabLayouts.size(); i++) {
            RelativeLayout layout = tabLayouts.get(i);
            // Each tab is colored by comparing its own id, and every tab id must have entries in
            // both tabTitleViews and tabNumViews.
            isSelect = layout.getId() == resId ? true : false;
            switch (layout.getId()) {
                case R.id.btn_noNet:
                    tabTitleViews.get(layout.getId()).setTextColor(getResources().getColor(isSelect ? R.color.themecolor : R.color.color_666666));
                    tabNumViews.get(layout.getId()).setTextColor(getResources().getColor(isSelect ? R.color.themecolor : R.color.color_666666));
                    break;
                case R.id.btn_inNet:
                    tabTitleViews.get(layout.getId()).setTextColor(getResources().getColor(isSelect ? R.color.themecolor : R.color.color_666666));
                    tabNumViews.get(layout.getId()).setTextColor(getResources().getColor(isSelect ? R.color.themecolor : R.color.color_666666));
                    break;
                default:
                    break;
            }
        }
    }

    private void initIndicator() {
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        // Integer division: with two tabs on a 1081 px screen each tab gets 540 px, and the
        // leftover pixel is unused.
        indicatorWidth = metrics.widthPixels / tabFragments.size();
        ViewGroup.LayoutParams para;
        para = lineView.getLayoutParams();
        para.width = indicatorWidth;
        lineView.setLayoutParams(para);
    }
}
