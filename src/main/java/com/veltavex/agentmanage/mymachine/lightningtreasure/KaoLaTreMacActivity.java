/*
 * Shows two pages, a machine list and a partner list, in a ViewPager driven by two custom tab
 * buttons with a sliding underline. initViews maps each tab button id to its fragment, label and
 * count view. switchTab recolors the tabs and moves the pager, and the page listener calls
 * switchTab again, so taps and swipes end in the same state. selectedResId picks which fragment
 * launches the search screen. Counts arrive through onCountsChanged and fill the two count labels.
 */
package com.veltavex.agentmanage.mymachine.lightningtreasure;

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
import com.veltavex.agentmanage.machineallot.MachineListSearchActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 考拉畅付终端
 */

public class KaoLaTreMacActivity extends BaseActivity implements View.OnClickListener, KLMyMachineFragment.CountsListener{
    /**
     * The binder assigns these fields from the layout, and unbind nulls them.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    ImageView textTitleRight;
    TextView textNoNetNum;
    TextView textInNetNum;

    private KLMyMachineFragment myMachineFragment;
    private KlPartnerFragment partnerFragment;
    private ArrayList<RelativeLayout> tabButtons; //  tab按钮
    /**
     * A LinkedHashMap keeps insertion order, so values() yields the noNet fragment and then the
     * inNet fragment, matching pager positions 0 and 1.
     */
    private LinkedHashMap<Integer, Fragment> fragmentsById;//fragments
    private HashMap<Integer, TextView> tabTextViews; //tab文字
    private HashMap<Integer, TextView> tabCountViews; //tab数量
    private FragmentListAdapter pagerAdapter;
    private ViewPager viewPager;
    private ImageView imgLine;
    /**
     * Width of one tab's underline in pixels, set by initIndicator and 0 before it runs.
     */
    private int indicatorWidth;
    /**
     * Id of the selected tab button, 0 until the first switchTab call.
     */
    private int selectedResId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaolatremac);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        textTitleCenter.setText("考拉畅付终端");
        myMachineFragment = new KLMyMachineFragment();
        partnerFragment = new KlPartnerFragment();

        tabButtons = new ArrayList<>();
        tabButtons.add((RelativeLayout) findViewById(R.id.btn_noNet));
        tabButtons.add((RelativeLayout) findViewById(R.id.btn_inNet));
        fragmentsById = new LinkedHashMap<>();
        fragmentsById.put(R.id.btn_noNet, myMachineFragment); // 未使用
        fragmentsById.put(R.id.btn_inNet, partnerFragment); // 已使用
        tabTextViews = new HashMap<>();
        tabTextViews.put(R.id.btn_noNet, (TextView) findViewById(R.id.txt_noNet));
        tabTextViews.put(R.id.btn_inNet, (TextView) findViewById(R.id.txt_inNet));
        tabCountViews = new HashMap<>();
        tabCountViews.put(R.id.btn_noNet, textNoNetNum);
        tabCountViews.put(R.id.btn_inNet, textInNetNum);
        // The pager and the underline are looked up directly rather than through the binder.
        viewPager = (ViewPager) findViewById(R.id.layout);
        imgLine = (ImageView) findViewById(R.id.img_line);
        // The list order comes from fragmentsById, so page 0 is myMachineFragment and page 1 is
        // partnerFragment.
        ArrayList<Fragment> list = new ArrayList<>(fragmentsById.values());
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(pagerAdapter);
        imageTitleBack.setOnClickListener(this);
        textTitleRight.setOnClickListener(this);
        // The back button, the search icon and both tab buttons all go to onClick, which tells
        // them apart by id.
        for (int i = 0; i < tabButtons.size(); i++) {
            tabButtons.get(i).setOnClickListener(this);
        }

        // 切换页面
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            // Moves the underline as the pager scrolls, and the cast requires imgLine's parent to
            // be a LinearLayout. For example, with indicatorWidth 540, halfway from page 0 to page
            // 1 gives an offset of 0.5 and a leftMargin of 270.
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imgLine
                        .getLayoutParams();
                lp.leftMargin = (int) ((position + positionOffset) * indicatorWidth);
                imgLine.setLayoutParams(lp);
            }

            // 页面选中时切换tab
            @Override
            public void onPageSelected(int position) {
                // A swipe ends here, and switchTab keeps selectedResId and the colors in step with
                // the page. Positions other than 0 and 1 are ignored.
                switch (position) {
                    case 0:
                        switchTab(R.id.btn_noNet);
                        break;
                    case 1:
                        switchTab(R.id.btn_inNet);
                        break;
                }
            }
        });
        // Must run before the first switchTab, because onPageScrolled multiplies by
        // indicatorWidth.
        initIndicator();
        // Opens on the noNet tab, which also sets selectedResId for the search button.
        switchTab(R.id.btn_noNet);

    }

    /**
     * 切换
     *
     * @params tabId
     */
    private void switchTab(int tabId) {
        // Recorded first, because onClick reads it both to ignore repeat taps and to pick which
        // fragment starts the search.
        selectedResId = tabId;
        updateTabColors(tabId);
        switch (tabId) {
            case R.id.btn_noNet: // 未使用
                // smoothScroll is true, so onPageScrolled animates the underline across.
                viewPager.setCurrentItem(0, true);
                break;
            case R.id.btn_inNet: // 已使用
                viewPager.setCurrentItem(1, true);
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 点击返回
            case R.id.image_title_back:
                finish();
                break;
            case R.id.btn_noNet:// 未使用
            case R.id.btn_inNet: // 已使用
                // Tapping the tab that is already selected does nothing.
                if (selectedResId == v.getId()){
                    return;
                }else {
                    switchTab(v.getId());
                }
                break;
            case R.id.text_title_right:
                // Any selection other than noNet falls to the partner fragment. Starting from a
                // fragment returns the result to that fragment.
                if (selectedResId == R.id.btn_noNet){
                    Intent intent = new Intent(this, MachineListSearchActivity.class);
                    myMachineFragment.startActivityForResult(intent, MachineListSearchActivity.resultCode);
                }else {
                    Intent intent = new Intent(this, MachineListSearchActivity.class);
                    partnerFragment.startActivityForResult(intent, MachineListSearchActivity.resultCode);
                }
                break;
            default:
                break;
        }
    }


    // 切换tab，更新tab字体颜色
    private void updateTabColors(int tabId) {
        // Walks both buttons: the selected one gets themecolor for its label and its count, and
        // the other gets color_666666.
        for (int i = 0; i < tabButtons.size(); i++) {
            RelativeLayout tab = tabButtons.get(i);
            boolean isSelect = tab.getId() == tabId;
            switch (tab.getId()) {
                case R.id.btn_noNet:
                    tabTextViews.get(tab.getId()).setTextColor(
                            getResources().getColor(
                                    isSelect ? R.color.themecolor
                                            : R.color.color_666666));
                    tabCountViews.get(tab.getId()).setTextColor(getResources().getColor(
                            isSelect ? R.color.themecolor
                                    : R.color.color_666666));
                    break;
                case R.id.btn_inNet:
                    tabTextViews.get(tab.getId()).setTextColor(
                            getResources().getColor(
                                    isSelect ? R.color.themecolor
                                            : R.color.color_666666));
                    tabCountViews.get(tab.getId()).setTextColor(getResources().getColor(
                            isSelect ? R.color.themecolor
                                    : R.color.color_666666));
                    break;
            }
        }
    }

    // 初始化indicator的宽度
    private void initIndicator() {
        Display currDisplay = getWindow().getWindowManager()
                .getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        currDisplay.getMetrics(displayMetrics);

        int screenWidth = displayMetrics.widthPixels;
        // Divides the screen width evenly per page, for example 1080 px across 2 fragments gives
        // 540.
        this.indicatorWidth = screenWidth / fragmentsById.size();

        ViewGroup.LayoutParams lp = imgLine.getLayoutParams();
        lp.width = this.indicatorWidth;
        imgLine.setLayoutParams(lp);

    }

    @Override
    public void onCountsChanged(String noUse, String use) {
        // Each count is shown in parentheses, so "3" appears as "(3)".
        textNoNetNum.setText("(" + noUse + ")");
        textInNetNum.setText("(" + use + ")");
    }



}
