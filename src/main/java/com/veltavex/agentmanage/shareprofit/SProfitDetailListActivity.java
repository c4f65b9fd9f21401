/*
 * Shows two pages in a ViewPager, each backed by a fragment, with two tab layouts above and an
 * underline image that follows scrolling. onCreate binds the views, then initViews builds the
 * tab-id-to-fragment and tab-id-to-label maps, sets the adapter and page listener, sizes the
 * underline and selects the first tab. Tab clicks and page swipes both end in selectTab, which
 * recolours the labels and moves the pager, while selectedTabId and currentPage record the state.
 * The choose button starts SProfitSearchActivity through whichever fragment is current, so the
 * result returns to that fragment.
 */
package com.veltavex.agentmanage.shareprofit;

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

public class SProfitDetailListActivity extends BaseActivity {
    /**
     * Package-private so the view binder can assign these fields during ButterKnife.bind.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    RelativeLayout btnTranSProfit;
    RelativeLayout btnDrawIncome;
    ImageView imgLine;
    ViewPager layout;
    TextView txtTranSProfit;
    TextView txtDrawIncome;
    LinearLayout linearChoose;

    /**
     * 切换的Fragment列表
     */
    private LinkedHashMap<Integer, Fragment> fragments;

    /**
     * 标签集合
     */
    private HashMap<Integer, TextView> tabTextViews;
    /**
     * Holds the two tab layouts in page order, and updateTabColors walks this list.
     */
    private ArrayList<RelativeLayout> tabLayouts;

    /**
     * 宽度
     */
    private int tabWidth;
    /**
     * 选中的TabId
     */
    private int selectedTabId;
    /**
     * 交易返佣
     */
    private TranSProfitFragment tranSProfitFragment;
    /**
     * 提款收益
     */
    private DrawIncomeFragment drawIncomeFragment;
    private FragmentListAdapter pagerAdapter;
    /**
     * Page index last reported by onPageSelected; its default 0 matches the first page shown.
     */
    private int currentPage;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sprofitdetaillist);
        // Binding must come after setContentView, because views are looked up in the inflated
        // layout, and before initViews, which uses the bound fields.
        ButterKnife.bind(this);
        initViews();
	}

    private void initViews() {
        textTitleCenter.setText("\u62c9\u5361\u62c9\u6536\u5165\u660e\u7ec6");

        tranSProfitFragment = new TranSProfitFragment();
        drawIncomeFragment = new DrawIncomeFragment();

        tabLayouts = new ArrayList<RelativeLayout>();
        tabLayouts.add((RelativeLayout) findViewById(R.id.btn_tranSProfit));
        tabLayouts.add((RelativeLayout)findViewById(R.id.btn_drawIncome));

        // Tab关联fragment
        fragments = new LinkedHashMap<Integer, Fragment>();
        // The insertion order of this LinkedHashMap fixes the page order: values() yields the
        // tranSProfit fragment first, so it is page 0 and drawIncome is page 1, matching the
        // indexes used in selectTab and onPageSelected.
        fragments.put(R.id.btn_tranSProfit, tranSProfitFragment);
        fragments.put(R.id.btn_drawIncome, drawIncomeFragment);
        tabTextViews = new HashMap<Integer, TextView>();
        tabTextViews.put(R.id.btn_tranSProfit, (TextView) findViewById(R.id.txt_tranSProfit));
        tabTextViews.put(R.id.btn_drawIncome, (TextView) findViewById(R.id.txt_drawIncome));

        // 关联适配器
        ArrayList<Fragment> list = new ArrayList<Fragment>(fragments.values());
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), list);
        layout.setAdapter(pagerAdapter);

        layout.setOnPageChangeListener(new PageChangeListener());
        initIndicator();

        // Colours the first tab's label as selected; the pager is already on page 0.
        selectTab(R.id.btn_tranSProfit);
    }

    /**
     * 选择Tab
     */
    private void selectTab(int tabLayoutId) {
        // Stored first so onClick can ignore a click on the tab that is already selected.
        selectedTabId = tabLayoutId;
        updateTabColors(tabLayoutId);
        switch (tabLayoutId) {
            case R.id.btn_tranSProfit:
                // When this is reached from onPageSelected, the requested page is already the
                // current one.
                layout.setCurrentItem(0, true);
                break;
            case R.id.btn_drawIncome:
                layout.setCurrentItem(1, true);
                break;
            default:
                break;
        }
    }

    /**
     * 设置按钮点击事件
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.linear_Choose:
                Intent intent = null;
                // currentPage decides which fragment starts the search, with type "0" and that
                // fragment's expectedResultCode or type "1" and its chooseResultCode, so the
                // result is delivered to the fragment being shown.
                if (currentPage == 0) {
                    intent = new Intent(this,SProfitSearchActivity.class);
                    intent.putExtra("type","0");
                    tranSProfitFragment.startActivityForResult(intent,TranSProfitFragment.expectedResultCode);
                }else{
                    intent = new Intent(this,SProfitSearchActivity.class);
                    intent.putExtra("type","1");
                    drawIncomeFragment.startActivityForResult(intent,DrawIncomeFragment.chooseResultCode);
                }
                break;
            case R.id.btn_drawIncome:
            case R.id.btn_tranSProfit:
                // A click on the already selected tab returns early without moving the pager.
                if (selectedTabId == v.getId()) {
                    return;
                }
                selectTab(v.getId());
                break;
            default:
                break;
        }
    }

    /**
     * 更新标签的颜色
     *
     * @param tabLayoutId 选中的Id
     */
    private void updateTabColors(int tabLayoutId) {
        // Each label gets themecolor when its layout id equals the selected id, and color_666666
        // otherwise; labels are looked up in tabTextViews by layout id.
        for (int i = 0; i < tabLayouts.size(); i++) {
            RelativeLayout iLayout = tabLayouts.get(i);
            boolean isSelect = iLayout.getId() == tabLayoutId;
            switch (iLayout.getId()) {
                case R.id.btn_drawIncome:
                  TextView desTextView = tabTextViews.get(iLayout.getId());
                    desTextView.setTextColor(getResources().getColor(isSelect ? R.color.themecolor : R.color.color_666666));
                    break;
                case R.id.btn_tranSProfit:
                  TextView selTextView = tabTextViews.get(iLayout.getId());
                    selTextView.setTextColor(getResources().getColor(isSelect ? R.color.themecolor : R.color.color_666666));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 初始化Indicator的相关参数
     */
    private void initIndicator() {
        Display currentDisplay = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        currentDisplay.getMetrics(dm);
        // The underline is one tab wide: for example, a 1080 px screen divided over 2 fragments
        // gives 540 px.
        tabWidth = dm.widthPixels / fragments.size();
        ViewGroup.LayoutParams lp = imgLine.getLayoutParams();
        lp.width = tabWidth;
        imgLine.setLayoutParams(lp);
    }

    /**
     * 页卡切换监听
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The cast requires imgLine's parent to be a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imgLine.getLayoutParams();
            // The left margin follows the fractional page position: position 0 with offset 0.5 and
            // tabWidth 540 gives 270 px, halfway toward the second tab.
            lp.leftMargin = (int) ((position + positionOffset) * tabWidth);
            imgLine.setLayoutParams(lp);
        }

        @Override
        public void onPageSelected(int position) {
            // A swipe records the page here, then syncs the tab colours and selectedTabId through
            // selectTab.
            currentPage = position;
            switch (position) {
                case 0:
                    selectTab(R.id.btn_tranSProfit);
                    break;
                case 1:
                    selectTab(R.id.btn_drawIncome);
                    break;
                default:
                    break;
            }
        }

        /**
         * Scroll state changes need no handling; the underline is moved in onPageScrolled.
         */
        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
