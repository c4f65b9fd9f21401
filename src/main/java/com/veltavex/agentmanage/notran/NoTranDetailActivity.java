/*
 * Shows the details of one merchant as two swipeable pages, a merchant-data page and a
 * transaction-record page, with a row of two tabs and a sliding underline. The merchant arrives as
 * a Serializable intent extra and is passed unchanged to both fragments in one shared Bundle. Tab
 * ids, fragments and title TextViews are kept in maps keyed by tab id, and the LinkedHashMap's
 * insertion order fixes page indexes 0 and 1. Tab taps go through selectTab to the ViewPager. Page
 * changes come back through the listener into selectTab. On the record page a right-hand title
 * action opens a date search whose result is delivered to the record fragment.
 */
package com.veltavex.agentmanage.notran;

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
import com.veltavex.extend.entity.NoTranMerchant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Fields without a private modifier are filled by the ButterKnife binder in onCreate and must not
 * be read before ButterKnife.bind runs.
 */
public class NoTranDetailActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    RelativeLayout btnMerchantData;
    RelativeLayout btnTranRecord;
    ImageView imgLine;
    ViewPager layout;
    TextView txtMerchantData;
    TextView txtTranRecord;
    private NoTranMerchant noTranMerchant;

    private MerchantDataFragment merchantDataFragment;
    private TranRecordFragment tranRecordFragment;

    private LinkedHashMap<Integer, Fragment> fragments;// 存放Fragment的Map，我们用LinkedHashMap有序表
    private HashMap<Integer, TextView> tabTitles;// 存放Tab标题的Map。
    public static int resultCodeSearch = 1;

    private FragmentListAdapter pagerAdapter;// 下面的加载Fragment的适配器
    /**
     * tabWidth stays 0 until initIndicatorWidth runs. selectedTabId holds the resource id of the
     * highlighted tab, not a page index.
     */
    private int tabWidth, selectedTabId;
    private int currentPage;// 当前显示的Fragment的索引
    private ArrayList<RelativeLayout> tabButtons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notrandetail);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        textTitleRight.setText("筛选");
        textTitleRight.setVisibility(View.GONE);

        // Precondition: the launching intent must carry extras with a NoTranMerchant under
        // "noTranMerchantList". Otherwise the lookup or the cast fails.
        noTranMerchant = (NoTranMerchant) getIntent().getExtras().getSerializable("noTranMerchantList");
        textTitleCenter.setText("详情");
        merchantDataFragment = new MerchantDataFragment();
        // One Bundle is given to both fragments, so each reads the same merchant under
        // "noTranMerchant".
        Bundle bundle = new Bundle();
        bundle.putSerializable("noTranMerchant", noTranMerchant);
        merchantDataFragment.setArguments(bundle);
        tranRecordFragment = new TranRecordFragment();
        tranRecordFragment.setArguments(bundle);


        tabButtons = new ArrayList<>();
        tabButtons.add(btnMerchantData);
        tabButtons.add(btnTranRecord);

        fragments = new LinkedHashMap<>();// 确保遍历顺序与加入顺序保持一致
        fragments.put(R.id.btn_MerchantData, merchantDataFragment);
        fragments.put(R.id.btn_TranRecord, tranRecordFragment);

        tabTitles = new HashMap<>();
        tabTitles.put(R.id.btn_MerchantData, (TextView) findViewById(R.id.txt_MerchantData));
        tabTitles.put(R.id.btn_TranRecord, (TextView) findViewById(R.id.txt_TranRecord));


        // The adapter's page order comes from the map's iteration order, giving merchant data page
        // 0 and the record page 1. The switches in onPageSelected and selectTab hard-code those
        // positions.
        ArrayList<Fragment> list = new ArrayList<>(fragments.values());

        pagerAdapter = new FragmentListAdapter(
                getSupportFragmentManager(), list);

        layout.setAdapter(pagerAdapter);

        // Keeps the tab highlight, the underline and the filter action in step with the pager
        // whether the page changes by swipe or by tap.
        layout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imgLine
                        .getLayoutParams();
                // The underline follows the finger. With a 1080-pixel screen and two tabs,
                // tabWidth is 540, so position 0 at offset 0.5 gives a left margin of 270. The
                // cast requires imgLine's parent to be a LinearLayout.
                lp.leftMargin = (int) ((position + positionOffset) * tabWidth);
                imgLine.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                // The filter action "筛选" is shown only on the record page, since its search result
                // goes to tranRecordFragment.
                currentPage = position;
                switch (position) {
                    case 0:
                        textTitleRight.setVisibility(View.GONE);
                        selectTab(R.id.btn_MerchantData);
                        break;
                    case 1:
                        textTitleRight.setVisibility(View.VISIBLE);
                        selectTab(R.id.btn_TranRecord);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Must run after fragments is filled, because the tab width divides the screen width by
        // the number of pages.
        initIndicatorWidth();

        // 设置第一个Tab为选中状态
        selectTab(R.id.btn_MerchantData);
    }


    /**
     * Records the tab, recolours the titles, then moves the pager with smooth scrolling. An id
     * that is not one of the two tabs changes only the colours and the stored id.
     */
    private void selectTab(int resId) {
        selectedTabId = resId;
        updateTabColors(resId);
        switch (resId) {
            case R.id.btn_MerchantData:

                layout.setCurrentItem(0, true);
                break;
            case R.id.btn_TranRecord:
                layout.setCurrentItem(1, true);
                break;
            default:
                break;
        }
    }


    /**
     * Shared click handler for the binder's views, told apart by view id. Unknown ids do nothing.
     */
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                intent = new Intent(this, NoTranDetailSearchActivity.class);
                // Started from the fragment rather than the activity, so the search result is
                // delivered to tranRecordFragment's onActivityResult.
                tranRecordFragment.startActivityForResult(intent, resultCodeSearch);
                break;
            case R.id.btn_MerchantData:
            case R.id.btn_TranRecord:
                // Tapping the tab that is already selected is ignored, so the pager is not moved
                // again.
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
     * Each tab's title is coloured themecolor when its id equals tabResId and color_666666
     * otherwise. Tabs whose ids are not in the switch keep their colour.
     */
    private void updateTabColors(int tabResId) {
        for (int i = 0; i < tabButtons.size(); i++) {
            RelativeLayout tabButton = tabButtons.get(i);
            boolean isSelected = tabButton.getId() == tabResId;
            switch (tabButton.getId()) {
                case R.id.btn_MerchantData:
                    tabTitles.get(tabButton.getId()).setTextColor(getResources().getColor(
                            isSelected ? R.color.themecolor : R.color.color_666666));
                    break;
                case R.id.btn_TranRecord:
                    tabTitles.get(tabButton.getId()).setTextColor(getResources().getColor(
                            isSelected ? R.color.themecolor : R.color.color_666666));
                    break;
            }
        }
    }

    /**
     * 初始化Tab宽度，通过Tab的数量获得每个Tab的平均宽度。
     */
    private void initIndicatorWidth() {
        // Uses the full display width, so the tabs are assumed to span the whole screen.
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int screenWidt = dm.widthPixels;

        int divideNum = fragments.size();

        // Integer division, so any remainder pixels are dropped. Two pages on a 1081-pixel screen
        // give 540 per tab.
        tabWidth = screenWidt / divideNum;
        ViewGroup.LayoutParams lp = imgLine.getLayoutParams();
        lp.width = tabWidth;
        imgLine.setLayoutParams(lp);
    }


}
