/*
 * Hosts two pages in a ViewPager, the credit-card and loan profit lists, under a title bar with
 * two tab buttons and a sliding indicator line. A tab tap goes through onClick to selectTab, which
 * recolours the labels and moves the pager. A swipe reaches the same selectTab through
 * onPageSelected, so selectedTabId, label colours and the visible page stay in step either way.
 * Tab ids are tied to page indices 0 and 1 by the insertion order of fragmentMap, and the line is
 * as wide as the screen divided by the number of pages.
 */
package com.veltavex.agentmanage.shareprofit.supermarket;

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

public class SupermarketSProfitActivity extends BaseActivity {

    /**
     * Package-private fields are assigned by the view binder in onCreate and are null before
     * ButterKnife.bind.
     */
    TextView textTitleCenter;


    ImageButton imageTitleBack;

    /**
     * 标记当前页卡
     */
    private int selectedTabId;
    /**
     * 页卡列表
     */
    private ArrayList<RelativeLayout> tabLayouts;
    /**
     * 切换页卡后显示线
     */
    ImageView imgLine;
    /**
     * 显示的view容器
     */
    ViewPager layout;

    private int currentPosition;
    /**
     * Width of the indicator in pixels, which is also how far it moves per page; set by
     * initIndicatorLine.
     */
    private int lineWidth;
    /**
     * LinkedHashMap keeps insertion order, so values() yields the credit-card fragment first and
     * the loan fragment second, matching page indices 0 and 1.
     */
    private LinkedHashMap<Integer, Fragment> fragmentMap;
    /**
     * Maps each tab button's id to its label, so updateTabColors can recolour by id.
     */
    private HashMap<Integer, TextView> tabTextViews;


    private FragmentListAdapter pagerAdapter;
    RelativeLayout btnTranSProfit;
    TextView txtTranSProfit;
    RelativeLayout btnDrawIncome;
    TextView txtDrawIncome;

    private CreditCardFragment creditCardFragment;
    private LoanFragment loanFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supermarkersprofit);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        textTitleCenter.setText("小集市分润");


        creditCardFragment = new CreditCardFragment();
        loanFragment = new LoanFragment();

        // The same two tab views bound to btnTranSProfit and btnDrawIncome, looked up again by id.
        tabLayouts = new ArrayList<RelativeLayout>();
        tabLayouts.add((RelativeLayout) findViewById(R.id.btn_tranSProfit));
        tabLayouts.add((RelativeLayout) findViewById(R.id.btn_drawIncome));

        fragmentMap = new LinkedHashMap<Integer, Fragment>();
        fragmentMap.put(R.id.btn_tranSProfit, creditCardFragment);
        fragmentMap.put(R.id.btn_drawIncome, loanFragment);


        tabTextViews = new HashMap<Integer, TextView>();

        tabTextViews.put(R.id.btn_tranSProfit, (TextView) findViewById(R.id.txt_tranSProfit));
        tabTextViews.put(R.id.btn_drawIncome, (TextView) findViewById(R.id.txt_drawIncome));


        // The page order comes from fragmentMap's insertion order.
        ArrayList<Fragment> fragmentList = new ArrayList<Fragment>(fragmentMap.values());

        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragmentList);

        layout.setAdapter(pagerAdapter);


        /** 页卡切换监听 */
        layout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The cast requires imgLine's parent to be a LinearLayout. The margin follows the
                // swipe: with lineWidth 540, page 0 dragged halfway (offset 0.5) gives 270, and
                // settling on page 1 gives 540.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imgLine.getLayoutParams();
                lp.leftMargin = (int) ((position + positionOffset) * lineWidth);
                imgLine.setLayoutParams(lp);

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Maps the page index back to its tab id, so a swipe updates the selection and
                // colours just like a tap.
                switch (position) {
                    case 0:
                        selectTab(R.id.btn_tranSProfit);
                        break;
                    case 1:
                        selectTab(R.id.btn_drawIncome);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Must run after fragmentMap is filled, because its size divides the screen width.
        // Selecting the first tab then sets the starting state.
        initIndicatorLine();
        selectTab(R.id.btn_tranSProfit);
    }

    /**
     * 根据点击页卡选择对应页卡
     *
     * @param tabId
     */
    private void selectTab(int tabId) {
        // Records the selection, recolours the labels, then scrolls the pager with animation; an
        // id not listed here is only recorded and recoloured.
        selectedTabId = tabId;
        updateTabColors(tabId);
        switch (tabId) {
            case R.id.btn_tranSProfit:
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
     * 页卡点击事件
     *
     * @param view
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.btn_drawIncome:
            case R.id.btn_tranSProfit:
                // A tap on the tab already selected does nothing.
                if (selectedTabId == view.getId())
                    return;
                selectTab(view.getId());
                break;
        }
    }

    /**
     * 设置页卡选中 或 未选中状态
     *
     * @param tabId
     */
    private void updateTabColors(int tabId) {
        boolean selected;
        // Walks every tab, giving the selected one themecolor and each other one color_666666.
        for (int i = 0; i < tabLayouts.size(); i++) {
            RelativeLayout layout = tabLayouts.get(i);
            selected = layout.getId() == tabId;
            switch (layout.getId()) {
                case R.id.btn_drawIncome:
                    tabTextViews.get(layout.getId()).setTextColor(getResources().getColor(
                            selected ? R.color.themecolor : R.color.color_666666));

                    break;
                case R.id.btn_tranSProfit:
                    tabTextViews.get(layout.getId()).setTextColor(getResources().getColor(
                            selected ? R.color.themecolor : R.color.color_666666));
                    break;
            }
        }
    }

    /**
     * 设置分割线的宽度
     */
    private void initIndicatorLine() {
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // Integer division: a 1080-pixel-wide screen with two pages gives 540, and any leftover
        // pixel is dropped.
        lineWidth = dm.widthPixels / fragmentMap.size();
        ViewGroup.LayoutParams lp = imgLine.getLayoutParams();
        lp.width = lineWidth;
        imgLine.setLayoutParams(lp);
    }

}
