/*
 * Hosts a two-page ViewPager of calculator fragments with a clickable tab strip and a sliding
 * underline indicator. initViews wires everything once from onCreate, after ButterKnife has filled
 * the title fields. A tab click calls selectTab, which recolors the labels and moves the pager. A
 * swipe reaches selectTab through onPageSelected, so both routes keep selectedId, the label colors
 * and the page in step. The indicator's left margin follows the scroll position multiplied by
 * tabWidth, which initIndicatorWidth derives from the screen width and the fragment count, and the
 * right title text opens a rules page in WebViewActivity.
 */
package com.veltavex.agentmanage.mypolicy.myaward;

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
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class CalculatorActivity extends BaseActivity implements View.OnClickListener{

     ImageButton imageTitleBack;
     TextView textTitleCenter;
     TextView textTitleRight;

    private ViewPager pager;
    private FragmentListAdapter pagerAdapter;

    /**
     * Keyed by tab layout id. The same ids key fragments, so both maps must be filled with
     * matching ids.
     */
    private HashMap<Integer, TextView> tabTextViews;
    /**
     * This is a linked map, so values() returns fragments in insertion order, and that order
     * becomes the pager's page order. Page 0 is the swing-card fragment and page 1 is the other
     * one, which matches the position switches in onPageSelected and selectTab.
     */
    private LinkedHashMap<Integer, Fragment> fragments;
    private ArrayList<RelativeLayout> tabLayouts;// 选项卡
    private ImageView indicatorView;// 选项卡下标
    /**
     * Pixel width of one tab, set by initIndicatorWidth. onPageScrolled multiplies it by the
     * fractional page position to place the indicator.
     */
    private int tabWidth;// 标签宽度
    /**
     * Id of the highlighted tab. It stays 0 until the first selectTab call, which initViews makes
     * at its end.
     */
    private int selectedId;

    private SwingCardTranFragment swingCardTranFragment;
    private TSMiaoDaoFragment tsMiaoDaoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        // Binding must come before initViews, because initViews dereferences the bound title
        // views.
        ButterKnife.bind(this);
        initViews();

    }

    private void initViews() {
        /**标题**/
        textTitleCenter.setText("计算器");
        textTitleRight.setText("计算规则");

        /**主要**/
        swingCardTranFragment = new SwingCardTranFragment();
        tsMiaoDaoFragment = new TSMiaoDaoFragment();

        /**块选项**/
        tabLayouts = new ArrayList<RelativeLayout>();
        tabLayouts.add((RelativeLayout) findViewById(R.id.btn_SwingCardTran));
        tabLayouts.add((RelativeLayout) findViewById(R.id.btn_TSMiaoDao));

        /**Fragment选项**/
        this.fragments = new LinkedHashMap<Integer, Fragment>();
        fragments.put(R.id.btn_SwingCardTran, swingCardTranFragment);
        fragments.put(R.id.btn_TSMiaoDao, tsMiaoDaoFragment);

        /**块选项文字**/
        tabTextViews = new HashMap<Integer, TextView>();
        tabTextViews.put(R.id.btn_SwingCardTran, (TextView) findViewById(R.id.txt_SwingCardTran));
        tabTextViews.put(R.id.btn_TSMiaoDao, (TextView) findViewById(R.id.txt_TSMiaoDao));

        /**ViewPager和下θ**/
        pager = (ViewPager) findViewById(R.id.layout);
        indicatorView = (ImageView) findViewById(R.id.img_line);

        /**适配器配置**/
        ArrayList<Fragment> fragments = new ArrayList<Fragment>(this.fragments.values());
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(pagerAdapter);

        /**左上角返回按钮和标题右上角计算按钮**/
        imageTitleBack.setOnClickListener(this);
        textTitleRight.setOnClickListener(this);

        /**点击响应事件**/
        for (int i = 0; i < tabLayouts.size(); i++) {
            tabLayouts.get(i).setOnClickListener(this);
        }

        /**切换监听**/
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 or 1 changes nothing, which matches the two fragments
                // added above.
                switch (position) {
                    case 0:
                        selectTab(R.id.btn_SwingCardTran);
                        break;
                    case 1:
                        selectTab(R.id.btn_TSMiaoDao);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 获取当前tab的下标
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indicatorView.getLayoutParams();
                // Example: with a 1080-pixel screen and two tabs, tabWidth is 540. Halfway from
                // page 0 to page 1 (position 0, offset 0.5), the margin is 270. The cast assumes
                // the indicator sits inside a LinearLayout, and any other parent would throw
                // ClassCastException.
                layoutParams.leftMargin = (int) ((position + positionOffset) * tabWidth);
                indicatorView.setLayoutParams(layoutParams);
            }
        });
        // This must run after fragments is filled, because it divides by the map's size.
        initIndicatorWidth();

        // The initial selection highlights the first tab and requests page 0, which is already the
        // pager's default page.
        selectTab(R.id.btn_SwingCardTran);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;

            case R.id.text_title_right:

                Intent intent=new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "奖励计算规则");
                intent.putExtra("url", "http://static.example/app/banner_gonggao/2018_jljs_sm.html");
                startActivity(intent);
                break;
            case R.id.btn_SwingCardTran:
            case R.id.btn_TSMiaoDao:
                // A click on the tab already shown returns early, so the labels are not recolored
                // and the page is not re-requested.
                if (selectedId == v.getId()) {
                     return;
                }
                selectTab(v.getId());
                break;
        }
    }

    // 选中tab，并且显示对应fragment
    private void selectTab(int tabId) {
        // A click can reach this method twice. setCurrentItem fires onPageSelected, which calls
        // back here with the same id. The second pass requests the page already shown, so no
        // further selection event follows.
        selectedId = tabId;
        updateTabColors(selectedId);
        switch (tabId) {
            case R.id.btn_SwingCardTran:
                pager.setCurrentItem(0, true);
                break;

            case R.id.btn_TSMiaoDao:
                pager.setCurrentItem(1, true);
                break;
        }

    }

    // 更新颜色
    private void updateTabColors(int tabId) {
        for (int i = 0; i < tabLayouts.size(); i++) {
            RelativeLayout tab = tabLayouts.get(i);
            // A label is themed when its tab id equals tabId and grey otherwise, so exactly one
            // label is highlighted for a known tab id.
            boolean selected = tab.getId() == tabId;

            // Both branches apply the same rule. A tab layout whose id matches neither case keeps
            // its current color.
            switch (tab.getId()) {
                case R.id.btn_SwingCardTran:
                    tabTextViews.get(tab.getId()).setTextColor(getResources().getColor(selected ? R.color.themecolor : R.color.color_999999));
                    break;

                case R.id.btn_TSMiaoDao:
                    tabTextViews.get(tab.getId()).setTextColor(getResources().getColor(selected ? R.color.themecolor : R.color.color_999999));
                    break;
            }
        }
    }

    private void initIndicatorWidth() {
        Display currDisplay = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        currDisplay.getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // This is integer division. A 1080-pixel screen over two fragments gives 540, and 1081
        // also gives 540, leaving one pixel uncovered.
        tabWidth = screenWidth / fragments.size();
        ViewGroup.LayoutParams cursor_Params = this.indicatorView.getLayoutParams();
        cursor_Params.width = tabWidth;
        indicatorView.setLayoutParams(cursor_Params);
    }

}
