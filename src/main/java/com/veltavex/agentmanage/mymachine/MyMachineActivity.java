/*
 * Hosts two tabs, each a fragment page in a ViewPager, with a title and a count label per tab and
 * a sliding indicator line. Every tab is keyed by its header layout id: tabFragments gives page
 * order, while tabTitleViews and tabCountViews give the views to recolor. Header clicks and swipes
 * both go through selectTab, which keeps selectedTabId and the pager in step. The filter button
 * opens MyMachineSearchActivity from the selected tab's fragment, and counts arrive through
 * updateCounts.
 */
package com.veltavex.agentmanage.mymachine;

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
import com.veltavex.agentmanage.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 我的终端
 */

public class MyMachineActivity extends BaseActivity implements View.OnClickListener, NoNetFragment.OnCountsListener {


    ImageButton imageTitleBack;

    TextView textTitleCenter;

    ImageView textTitleRight;//筛选

    TextView textNoNetNum;

    TextView textInNetNum;

    /**
     * Pixel width of one tab: screen width divided by the tab count. It is both the indicator's
     * width and its offset per page.
     */
    private int pageWidth;
    private ViewPager viewPager;
    private ImageView lineImage;
    private FragmentListAdapter pagerAdapter;
    /**
     * Layout id of the selected tab header; zero until initViews ends with its first selectTab
     * call.
     */
    private int selectedTabId;

    private NoNetFragment noNetFragment;
    private InNetFragment inNetFragment;

    private ArrayList<RelativeLayout> tabLayouts;
    /**
     * LinkedHashMap keeps insertion order, so values() puts noNetFragment at page 0 and
     * inNetFragment at page 1, the positions onPageSelected and selectTab use.
     */
    private LinkedHashMap<Integer, Fragment> tabFragments;
    private HashMap<Integer, TextView> tabTitleViews;
    private HashMap<Integer, TextView> tabCountViews;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymachine);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {

        // getExtras() is dereferenced directly, so the launching intent must carry extras. A
        // mactype other than "8" or "13" leaves the title unchanged.
        String mactype = getIntent().getExtras().getString("mactype");
        if ("8".equals(mactype)) {
            textTitleCenter.setText("拉卡拉收款宝终端");
        } else if ("13".equals(mactype)) {
            textTitleCenter.setText("拉卡拉收款宝(19年活动)终端");
        }
        noNetFragment = new NoNetFragment();
        inNetFragment = new InNetFragment();

        tabLayouts = new ArrayList<>();
        tabLayouts.add((RelativeLayout) findViewById(R.id.btn_noNet));
        tabLayouts.add((RelativeLayout) findViewById(R.id.btn_inNet));

        //初始化全部模块Fragment
        tabFragments = new LinkedHashMap<>();
        tabFragments.put(R.id.btn_noNet, noNetFragment);
        tabFragments.put(R.id.btn_inNet, inNetFragment);

        //初始化全部模块View
        tabTitleViews = new HashMap<>();
        tabTitleViews.put(R.id.btn_noNet, (TextView) findViewById(R.id.txt_noNet));
        tabTitleViews.put(R.id.btn_inNet, (TextView) findViewById(R.id.txt_inNet));

        //初始化终端数量
        tabCountViews = new HashMap<>();
        tabCountViews.put(R.id.btn_noNet, textNoNetNum);
        tabCountViews.put(R.id.btn_inNet, textInNetNum);

        viewPager = (ViewPager) findViewById(R.id.layout);
        lineImage = (ImageView) findViewById(R.id.img_line);

        // Page order follows tabFragments' insertion order.
        ArrayList<Fragment> list = new ArrayList<>(tabFragments.values());
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(pagerAdapter);

        imageTitleBack.setOnClickListener(this);
        textTitleRight.setOnClickListener(this);
        for (int i = 0; i < tabLayouts.size(); i++) {
            tabLayouts.get(i).setOnClickListener(this);
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The cast requires lineImage's parent to be a LinearLayout.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lineImage.getLayoutParams();
                // Example: with pageWidth 540, dragging halfway from page 0 (position 0, offset
                // 0.5) gives leftMargin 270 pixels.
                lp.leftMargin = (int) ((position + positionOffset) * pageWidth);
                lineImage.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe goes through selectTab so colors and selectedTabId follow. selectTab's
                // setCurrentItem targets the page already showing, which does not fire
                // onPageSelected again.
                switch (position) {
                    case 0: {
                        selectTab(R.id.btn_noNet);
                        break;
                    }
                    case 1: {
                        selectTab(R.id.btn_inNet);
                        break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Needs tabFragments filled, and must run before any scroll, since onPageScrolled reads
        // pageWidth.
        updateIndicatorWidth();
        selectTab(R.id.btn_noNet);
    }

    private void selectTab(int resId) {
        // Stored before the pager moves, so the filter button and header clicks see the new tab at
        // once.
        selectedTabId = resId;
        updateTabColors(resId);
        switch (selectedTabId) {
            case R.id.btn_noNet: {
                viewPager.setCurrentItem(0, true);
                break;
            }
            case R.id.btn_inNet: {
                viewPager.setCurrentItem(1, true);
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back: {//返回键
                finish();
                break;
            }
            case R.id.text_title_right: {//筛选
                // Started from the fragment so the result returns to that fragment's
                // onActivityResult. Any other selectedTabId goes to inNetFragment.
                if (selectedTabId == R.id.btn_noNet) {
                    Intent intent = new Intent(MyMachineActivity.this, MyMachineSearchActivity.class);
                    noNetFragment.startActivityForResult(intent, MyMachineSearchActivity.searchResultCode);
                } else {
                    Intent intent = new Intent(MyMachineActivity.this, MyMachineSearchActivity.class);
                    inNetFragment.startActivityForResult(intent, MyMachineSearchActivity.searchResultCode);
                }
                break;
            }
            case R.id.btn_noNet:
            case R.id.btn_inNet: {
                // Tapping the tab that is already selected does nothing.
                if (selectedTabId == view.getId()) {
                    return;
                }
                selectTab(view.getId());
                break;
            }
        }
    }

    private void updateTabColors(int resId) {

        for (int i = 0; i < tabLayouts.size(); i++) {
            RelativeLayout layout = tabLayouts.get(i);
            // The selected tab's title and count take themecolor; the other tab's take
            // color_666666.
            boolean isSelect = (layout.getId() == resId);
            switch (layout.getId()) {

                case R.id.btn_noNet:
                    tabTitleViews.get(layout.getId()).setTextColor(getResources().getColor(isSelect ? R.color.themecolor : R.color.color_666666));
                    tabCountViews.get(layout.getId()).setTextColor(getResources().getColor(isSelect ? R.color.themecolor : R.color.color_666666));
                    break;
                case R.id.btn_inNet:
                    tabTitleViews.get(layout.getId()).setTextColor(getResources().getColor(isSelect ? R.color.themecolor : R.color.color_666666));
                    tabCountViews.get(layout.getId()).setTextColor(getResources().getColor(isSelect ? R.color.themecolor : R.color.color_666666));
                    break;
            }
        }
    }

    private void updateIndicatorWidth() {
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Example: a 1080-pixel-wide screen with two tabs gives 540. Integer division drops any
        // remainder.
        pageWidth = displayMetrics.widthPixels / tabFragments.size();
        ViewGroup.LayoutParams lp = lineImage.getLayoutParams();
        lp.width = pageWidth;
        lineImage.setLayoutParams(lp);
    }

    @Override
    public void updateCounts(String noUseNum, String useNum) {
        textNoNetNum.setText("(" + noUseNum + ")");
        textInNetNum.setText("(" + useNum + ")");
    }
}
