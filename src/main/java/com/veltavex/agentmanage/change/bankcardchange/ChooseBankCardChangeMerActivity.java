/*
 * Lets the user choose a merchant for a bank card change from two tabs, 对公 and 对私, each a fragment
 * shown in a ViewPager. Tab clicks and page swipes both end in selectTab, which records
 * selectedId, recolors the tab labels and moves the pager. While the pages scroll, an indicator
 * line slides one tab width per page. The title's right icon opens the search screen from the
 * selected tab's fragment, so the search result comes back to that fragment.
 */
package com.veltavex.agentmanage.change.bankcardchange;

import android.app.Activity;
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
import com.veltavex.agentmanage.change.ChooseChangeMerSearchActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 银行卡变更选择变更商户界面
 */

public class ChooseBankCardChangeMerActivity extends BaseActivity implements View.OnClickListener {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
     ImageView textTitleRight;
    /**
     * The tab layouts in display order; updateTabColors walks this list.
     */
    private ArrayList<RelativeLayout> tabLayouts;
    /**
     * Maps each tab layout id to the label inside it, so a tab's text can be recolored by the id
     * that selectTab receives.
     */
    private HashMap<Integer, TextView> tabTexts;
    private DuiGongFragment duiGongFragment;
    private DuiSiFragment duiSiFragment;
    /**
     * LinkedHashMap keeps insertion order, so values() lists 对公 first and 对私 second, matching
     * pager pages 0 and 1 as used in selectTab and onPageSelected.
     */
    private LinkedHashMap<Integer, Fragment> fragments;
    /**
     * Width in pixels of one tab, set by initIndicator.
     */
    private int indicatorWidth;
    private FragmentListAdapter pagerAdapter;//页面列表Adapter
    /**
     * Layout id of the selected tab, either R.id.btn_duiGong or R.id.btn_duiSi after initViews.
     */
    private int selectedId;//当前选择Tab
    private ViewPager viewPager;
    private ImageView indicatorLine;
    /**
     * Static field holding the most recent instance. It is set in initViews and cleared in
     * onDestroy.
     */
    public static  Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosebankcardchanagemer);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    private void initViews() {
        // Set before the views are prepared, so other code can reach this instance through the
        // static field until onDestroy clears it.
        activity = this;
        textTitleCenter.setText("选择变更商户");
        duiGongFragment = new DuiGongFragment();
        duiSiFragment = new DuiSiFragment();
        //初始化Tab
        tabLayouts = new ArrayList<>();
        tabLayouts.add((RelativeLayout) findViewById(R.id.btn_duiGong));
        tabLayouts.add((RelativeLayout) findViewById(R.id.btn_duiSi));
        //初始化页列表
        fragments = new LinkedHashMap<>();
        fragments.put(R.id.btn_duiGong, duiGongFragment);
        fragments.put(R.id.btn_duiSi, duiSiFragment);
        tabTexts = new HashMap<>();
        tabTexts.put(R.id.btn_duiGong, (TextView)findViewById(R.id.txt_duiGong));
        tabTexts.put(R.id.btn_duiSi, (TextView) findViewById(R.id.txt_duiSi));
        viewPager = (ViewPager) findViewById(R.id.layout);
        indicatorLine = (ImageView) findViewById(R.id.img_line);
        pagerAdapter = new FragmentListAdapter(this.getSupportFragmentManager(), new ArrayList<Fragment>(this.fragments.values()));
        viewPager.setAdapter(pagerAdapter);
        imageTitleBack.setOnClickListener(this);
        textTitleRight.setOnClickListener(this);
        for (int i = 0; i < tabLayouts.size(); i++) {
            tabLayouts.get(i).setOnClickListener(this);
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 下面指示器  线条动态移动
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicatorLine.getLayoutParams();
                // The margin grows one indicatorWidth per page; with a width of 540, page 0
                // scrolled halfway gives (0 + 0.5) * 540 = 270 pixels.
                params.leftMargin = (int) ((position + positionOffset) * indicatorWidth);
                indicatorLine.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                // 选中当前按钮
                switch (position) {
                    case 0:
                        selectTab(R.id.btn_duiGong);
                        break;
                    case 1:
                        selectTab(R.id.btn_duiSi);
                        break;

                }
            }
        });
        // Sets indicatorWidth, which onPageScrolled multiplies; until this runs the width is zero
        // and the line stays at the left edge.
        initIndicator();
        //默认选择对公
        selectTab(R.id.btn_duiGong);

    }
    private void selectTab(int id) {
        selectedId = id;
        updateTabColors(id);
        switch (id) {
            case R.id.btn_duiGong:
                viewPager.setCurrentItem(0, true);
                break;
            case R.id.btn_duiSi:
                viewPager.setCurrentItem(1, true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.image_title_back:
                this.finish();
                break;
            //右上角搜索
            case R.id.text_title_right:
                // The search screen is started from the selected tab's fragment rather than the
                // activity, so the result is delivered to that fragment's onActivityResult.
                if (selectedId==R.id.btn_duiGong){
                    intent = new Intent(this, ChooseChangeMerSearchActivity.class);
                    duiGongFragment.startActivityForResult(intent,ChooseChangeMerSearchActivity.resultCode);
                }else {
                    intent = new Intent(this, ChooseChangeMerSearchActivity.class);
                    duiSiFragment.startActivityForResult(intent, ChooseChangeMerSearchActivity.resultCode);
                }
                break;
            case R.id.btn_duiGong:
            case R.id.btn_duiSi:
                // Clicking the tab that is already selected does nothing.
                if(this.selectedId == v.getId()) {
                    break;
                }
                this.selectTab(v.getId());
                break;
            default:
                break;
        }
    }
    /**
     * The selected tab's label gets R.color.themecolor and every other label R.color.color_666666;
     * both cases do the same lookup by the tab's id.
     */
    private void updateTabColors(int selectedId) {
        for (int i = 0; i < tabLayouts.size(); i++) {
            RelativeLayout currentLayout = tabLayouts.get(i);
            boolean isSelected = currentLayout.getId()==selectedId;
            switch (currentLayout.getId()) {
                case R.id.btn_duiGong:
                    tabTexts.get(currentLayout.getId()).setTextColor(getResources().getColor(isSelected ? R.color.themecolor : R.color.color_666666));
                    break;
                case R.id.btn_duiSi:
                    tabTexts.get(currentLayout.getId()).setTextColor(getResources().getColor(isSelected ? R.color.themecolor : R.color.color_666666));
                    break;
            }
        }
    }
    // 指示器
    private void initIndicator() {
        //获取屏幕宽度
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        d.getMetrics(outMetrics);
        // One tab's share of the screen width, by integer division; with two fragments on a
        // 1080-pixel screen it is 540.
        indicatorWidth = outMetrics.widthPixels / fragments.size();
        ViewGroup.LayoutParams params = indicatorLine.getLayoutParams();
        params.width = indicatorWidth;
        indicatorLine.setLayoutParams(params);
    }

}
