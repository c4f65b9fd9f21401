/*
 * Wraps a TabLayout inflated from a layout file and gives each tab a custom view with a title and
 * an indicator bar. init reads styling attributes into fields, inflates the layout, picks fixed or
 * scrollable mode, and adds a listener that recolors the titles and shows only the selected tab's
 * indicator. addTab builds each custom view and stores it in customViews. ViewPagerTabListener
 * reads that list through getCustomViewList to repeat the same recoloring while also moving a
 * ViewPager to the selected position.
 */
package com.veltavex.tools.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veltavex.agentmanage.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class EnhanceTabLayout extends FrameLayout {

    private TabLayout tabLayout;
    private List<View> customViews;
    private List<String> tabTitles;
    /**
     * 指示器颜色，默认colorAccent
     */
    private int indicatorColor;
    /**
     * 未选择时标题颜色
     */
    private int unselectedTextColor;
    private int indicatorWidth;
    private int indicatorHeight;

    // 字体大小
    private int tabTextSize;

    // 滚动模式为1时 , Fixed ; 其他为 Scrollable
    private int tabMode;

    /**
     * 选择时标题颜色
     */
    private int selectedTextColor;

    public EnhanceTabLayout(Context context) {
        super(context);
        init(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * 读取attr属性
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        // Indices 0 to 6 are positions in the EnhanceTabLayout styleable array. Without
        // attributes, the indicator is 1 px wide and 0 px tall, the text size is 15 px and the
        // mode is 2.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EnhanceTabLayout);
        indicatorColor = a.getColor(0, context.getResources().getColor(com.baidu.ocr.ui.R.color.colorAccent));
        unselectedTextColor = a.getColor(4, Color.parseColor("#666666"));
        selectedTextColor = a.getColor(3,context.getResources().getColor(com.baidu.ocr.ui.R.color.colorAccent));
        indicatorWidth = a.getDimensionPixelSize(1, 1);
        indicatorHeight = a.getDimensionPixelSize(2, 0);
        tabTextSize = a.getDimensionPixelSize(5, 15);
        tabMode = a.getInt(6, 2);
        a.recycle();
    }


    private void init(Context context, AttributeSet attrs) {

        // readAttributes must run first because the tabMode switch below uses its result.
        readAttributes(context, attrs);
        tabTitles = new ArrayList<String>();
        customViews = new ArrayList<View>();
        //加载布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.enhance_tab_layout, this, true);
        tabLayout = (TabLayout) view.findViewById(R.id.enhance_tab_view);

        switch (tabMode) {
            case 1:
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
                break;
            case 2:
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                break;
            default:
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                break;
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //设置TabLayout的显示状态
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    View tabView = tabLayout.getTabAt(i).getCustomView();
                    // The loop stops at the first tab that has no custom view, so any tabs after
                    // it keep their previous colors.
                    if (tabView == null) return;
                    TextView mTextView = (TextView) tabView.findViewById(R.id.tab_item_text);

                    View mIndicator = tabView.findViewById(R.id.tab_item_indicator);
                    // Tabs are matched by index. The selected one gets selectedTextColor and a
                    // visible indicator in indicatorColor; the others get unselectedTextColor and
                    // an INVISIBLE indicator, which keeps its space in the layout.
                    if (i == tab.getPosition()) {
                        mTextView.setTextColor(selectedTextColor);
                        mIndicator.setBackgroundColor(indicatorColor);
                        mIndicator.setVisibility(View.VISIBLE);
                    } else {
                        mTextView.setTextColor(unselectedTextColor);
                        mIndicator.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * API:获取存储的所有View
     */
    public List<View> getCustomViewList() {
        // Returns the internal list itself, so any change the caller makes alters what
        // ViewPagerTabListener iterates.
        return customViews;
    }

    public void addTabSelectedListener(TabLayout.OnTabSelectedListener onTabSelectedListener) {
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }


    /***
     * 绑定viewPager
     */
    public void setupWithViewPager(final ViewPager viewPager) {
        // Only the tab-to-page direction is connected here. Selecting a tab calls setCurrentItem,
        // but no listener is added to the pager, so swiping pages does not select a tab through
        // this method.
        tabLayout.addOnTabSelectedListener(new ViewPagerTabListener(viewPager, this));
    }

    /**
     * tab切换监听listener
     */
    public static class ViewPagerTabListener implements TabLayout.OnTabSelectedListener {
        private final ViewPager viewPager;
        /**
         * The tab layout is held through a WeakReference, so this listener alone does not keep it
         * reachable. The ViewPager is held strongly.
         */
        private final WeakReference<EnhanceTabLayout> tabLayoutRef;

        public ViewPagerTabListener(ViewPager viewPager, EnhanceTabLayout mTabLayout) {
            this.viewPager = viewPager;
            this.tabLayoutRef = new WeakReference<>(mTabLayout);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The page switches before any recoloring, so it happens even when the checks below
            // return early.
            viewPager.setCurrentItem(tab.getPosition());
            EnhanceTabLayout mTabLayout = tabLayoutRef.get();
            if (tabLayoutRef == null) return;
            List<View> viewList = mTabLayout.getCustomViewList();
            if (viewList == null || viewList.size() == 0) return;
            // This is the same recoloring as the listener added in init, but it runs over
            // customViews instead of the TabLayout's tabs. When tabs are added only through
            // addTab, these are the same views, so each selection styles them twice with the same
            // result.
            for (int i = 0; i < viewList.size(); i++) {
                View tabView = viewList.get(i);
                if (tabView == null) return;
                TextView mTextView = (TextView) tabView.findViewById(R.id.tab_item_text);
                View mIndicator = tabView.findViewById(R.id.tab_item_indicator);
                if (i == tab.getPosition()) {
                    mTextView.setTextColor(mTabLayout.selectedTextColor);
                    mIndicator.setBackgroundColor(mTabLayout.indicatorColor);
                    mIndicator.setVisibility(View.VISIBLE);
                } else {
                    mTextView.setTextColor(mTabLayout.unselectedTextColor);
                    mIndicator.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    public TabLayout getTabLayout(){
        return tabLayout;
    }

    public void addTab(String tabStr,String indicatorColorStr){
        tabTitles.add(tabStr);

        View tabView = createTabView(getContext(), tabStr,indicatorHeight, indicatorWidth, tabTextSize,indicatorColorStr);
        // customViews and the TabLayout receive the same view in the same order, so list index i
        // matches tab position i as long as tabs are added only through this method.
        customViews.add(tabView);

        TabLayout tabLayout = getTabLayout();
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setCustomView(tabView);
        tabLayout.addTab(tab);
    }

    /*
    * 创建自定义TabItem
    *
    * */
    public static View createTabView(Context context, String text,
                                     int indicatorWidth, int indicatorHeight, int textSize, String color) {
        // The view is inflated without a parent, so it is returned detached and can be passed to
        // Tab.setCustomView.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_item_layout, null);
        TextView tv = (TextView) view.findViewById(R.id.tab_item_text);

        // The first int is applied as the indicator width and the second as its height, and only
        // when the first is greater than zero. Otherwise, the layout's own size stays.
        if (indicatorWidth > 0) {
            View indicator = view.findViewById(R.id.tab_item_indicator);
            ViewGroup.LayoutParams layoutParams = indicator.getLayoutParams();
            layoutParams.width = indicatorWidth;
            layoutParams.height = indicatorHeight;
            indicator.setLayoutParams(layoutParams);
        }

        tv.setTextSize(textSize);
        // color must be a string that Color.parseColor accepts, such as "#666666"; anything else
        // throws IllegalArgumentException. The title keeps this color until a selection recolors
        // it.
        tv.setTextColor(Color.parseColor(color));
        tv.setText(text);
        return view;
    }
}
