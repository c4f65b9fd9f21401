/*
 * Presents two swipeable pages, a compliance fragment and a non-compliance fragment, under two tab
 * buttons with a sliding underline. initTabs keys each fragment and tab label by its tab button id
 * and feeds the fragments in that order to a ViewPager. Swiping and tapping a tab both call
 * selectTab, which recolours the labels and moves the pager. The filter row opens a search screen
 * from whichever fragment is current, so the result comes back to that fragment.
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
import com.veltavex.agentmanage.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class ActivateListActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    RelativeLayout btnTranSProfit;
    RelativeLayout btnDrawIncome;
    ImageView imgLine;
    ViewPager layout;
    TextView txtTranSProfit;
    TextView txtDrawIncome;
    LinearLayout linearChoose;

    private FragmentListAdapter pagerAdapter;

    private ComplianceFragment complianceFragment;
    private NoComplianceFragment noComplianceFragment;

    /**
     * Insertion order matters: values() gives pager page 0 to the first tab and page 1 to the
     * second, matching the positions used in onPageSelected and selectTab.
     */
    private LinkedHashMap<Integer, Fragment> fragments;
    private HashMap<Integer, TextView> tabTextViews;
    /**
     * Pager position of the current page, set only when a page is selected; it decides which
     * fragment the filter row opens the search for.
     */
    private int currentIndex;

    /**
     * Width in pixels of one tab's share of the screen, used both as the underline's width and as
     * the step for its left margin.
     */
    private int lineWidth;
    private int selectedTabId;
    private ArrayList<RelativeLayout> tabButtons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activatelist);
        ButterKnife.bind(this);

        initTabs();
    }

    private void initTabs() {
        textTitleCenter.setText("激活列表");

        Integer txtTranSProfitId = R.id.btn_tranSProfit;
        Integer txtDrawIncomeId = R.id.btn_drawIncome;
        complianceFragment = new ComplianceFragment();
        noComplianceFragment = new NoComplianceFragment();

        tabButtons = new ArrayList<>();
        tabButtons.add((RelativeLayout) findViewById(txtTranSProfitId));
        tabButtons.add((RelativeLayout) findViewById(txtDrawIncomeId));

        fragments = new LinkedHashMap<>();
        fragments.put(txtTranSProfitId, complianceFragment);
        fragments.put(txtDrawIncomeId, noComplianceFragment);

        tabTextViews = new HashMap<>();
        tabTextViews.put(txtTranSProfitId, (TextView) findViewById(R.id.txt_tranSProfit));
        tabTextViews.put(txtDrawIncomeId, (TextView) findViewById(R.id.txt_drawIncome));

        ArrayList<Fragment> values = new ArrayList<>(fragments.values());
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), values);
        layout.setAdapter(pagerAdapter);

        layout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //移动游标的偏移量
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imgLine.getLayoutParams();
                // The margin follows the swipe continuously: with lineWidth 540, being halfway
                // from page 0 to page 1 gives 540 * 0.5 = 270 pixels.
                lp.leftMargin = (int) (lineWidth * (position + positionOffset));
                imgLine.setLayoutParams(lp);
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                switch (position) {
                    case 0:
                        // Swiping reaches here, so the tab colours follow the page as well as
                        // taps.
                        selectTab(R.id.btn_tranSProfit);
                        break;
                    case 1:
                        selectTab(R.id.btn_drawIncome);
                        break;
                }
            }
        });
        // initLineWidth divides by fragments.size(), so it must run after both fragments are in
        // the map.
        initLineWidth();
        // Starts on the first tab, so its label gets the theme colour and the other label the grey
        // one.
        this.selectTab(R.id.btn_tranSProfit);
    }

    private void selectTab(int tabId) {
        selectedTabId = tabId;
        this.updateTabColors(tabId);
        switch (tabId) {
            case R.id.btn_tranSProfit:
                layout.setCurrentItem(0, true);
                break;
            case R.id.btn_drawIncome:
                layout.setCurrentItem(1, true);
                break;
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.btn_tranSProfit:
            case R.id.btn_drawIncome:
                // A tap on the tab that is already selected is ignored.
                if (selectedTabId == v.getId()) return;
                this.selectTab(v.getId());
                break;
            case R.id.linear_Choose:
                if (currentIndex == 0) {
                    Intent intent = new Intent(ActivateListActivity.this, ActivateListSearchActivity.class);
                    // The type extra tells the search screen which list it filters, "0" here and
                    // "1" below. Starting it from the fragment sends the result to that fragment's
                    // onActivityResult.
                    intent.putExtra("type", "0");
                    complianceFragment.startActivityForResult(intent, ComplianceFragment.filterResultCode);
                } else {
                    Intent intent = new Intent(ActivateListActivity.this, ActivateListSearchActivity.class);
                    intent.putExtra("type", "1");
                    noComplianceFragment.startActivityForResult(intent, NoComplianceFragment.filterRequestCode);
                }
                break;
            default:
                break;
        }
    }

    private void updateTabColors(int selectedTabId) {
        for (int i = 0; i < tabButtons.size(); i++) {
            RelativeLayout btn = tabButtons.get(i);
            // Each label is coloured by comparing its button id with the selected id: theme colour
            // when they match, color_666666 otherwise.
            boolean isSelected = btn.getId() == selectedTabId;

            switch (btn.getId()) {
                case R.id.btn_tranSProfit:
                    tabTextViews.get(btn.getId()).setTextColor(getResources().getColor(isSelected ? R.color.themecolor : R.color.color_666666));
                    break;
                case R.id.btn_drawIncome:
                    tabTextViews.get(btn.getId()).setTextColor(getResources().getColor(isSelected ? R.color.themecolor : R.color.color_666666));
                    break;
            }
        }
    }

    private void initLineWidth() {
        Display currDisplay = getWindow().getWindowManager().getDefaultDisplay();//获取屏幕当前分辨率
        DisplayMetrics metrics = new DisplayMetrics();
        currDisplay.getMetrics(metrics);
        // Integer division: a 1080-pixel-wide screen with two pages gives 540, and any leftover
        // pixel is dropped.
        lineWidth = metrics.widthPixels / fragments.size();

        ViewGroup.LayoutParams para = imgLine.getLayoutParams();
        para.width = lineWidth;
        imgLine.setLayoutParams(para);
    }
}
