/*
 * Hosts three merchant-list fragments in a ViewPager with a tab row above and a sliding underline.
 * Tab clicks call selectTab, which recolours the tab texts and moves the pager. Swipes come back
 * through onPageSelected into the same selectTab, so both paths keep selectedTabId, the colours
 * and the page in step. The fragmentMap insertion order fixes the page order. Its size also sets
 * the underline width, which onPageScrolled then slides by the scroll offset.
 */
package com.veltavex.agentmanage.mymerchant;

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

public class MyMerchantActivity extends BaseActivity implements View.OnClickListener {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    ImageView textTitleRight;

    private ViewPager viewPager;
    private MposMerFragment mposFragment;
    private TraposMerFragment traposFragment;
    private ZhiNengposMerFragment zhiNengposFragment;
    private int selectedTabId;
    private FragmentListAdapter pagerAdapter;
    private ArrayList<RelativeLayout> tabLayouts;
    /**
     * A LinkedHashMap keeps insertion order, so its values produce the pages in the order mpos,
     * trapos, lakalapos.
     */
    private LinkedHashMap<Integer, Fragment> fragmentMap;
    private HashMap<Integer, TextView> tabTextViews;
    private ImageView lineImage;
    private int tabWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymerchant);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        textTitleCenter.setText("我的商户");
        mposFragment = new MposMerFragment();
        traposFragment = new TraposMerFragment();
        zhiNengposFragment = new ZhiNengposMerFragment();

        this.tabLayouts = new ArrayList<RelativeLayout>();
        this.tabLayouts.add((RelativeLayout) findViewById(R.id.btn_mpos));
        this.tabLayouts.add((RelativeLayout) findViewById(R.id.btn_trapos));
        this.tabLayouts.add((RelativeLayout) findViewById(R.id.btn_lakalapos));
        fragmentMap = new LinkedHashMap<>();
        fragmentMap.put(R.id.btn_mpos, mposFragment);
        fragmentMap.put(R.id.btn_trapos, traposFragment);
        fragmentMap.put(R.id.btn_lakalapos, zhiNengposFragment);

        this.tabTextViews = new HashMap<>();
        tabTextViews.put(R.id.btn_mpos, (TextView) findViewById(R.id.txt_mpos));
        tabTextViews.put(R.id.btn_trapos, (TextView) findViewById(R.id.txt_trapos));
        tabTextViews.put(R.id.btn_lakalapos, (TextView) findViewById(R.id.txt_lakalapos));

        viewPager = (ViewPager) findViewById(R.id.layout);
        lineImage = (ImageView) findViewById(R.id.img_line);
        imageTitleBack.setOnClickListener(this);
        textTitleRight.setOnClickListener(this);

        // The list order gives page indexes 0, 1 and 2. These must match the cases in
        // onPageSelected and selectTab.
        ArrayList<Fragment> list = new ArrayList<Fragment>(fragmentMap.values());

        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(pagerAdapter);
        for (int i = 0; i < this.tabLayouts.size(); i++) {
            RelativeLayout layout = this.tabLayouts.get(i);
            layout.setOnClickListener(this);
        }
        // viewPager添加监听
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) lineImage
                        .getLayoutParams();
                // The underline's left edge follows the scroll. With a 360px tab, position 0 at
                // offset 0.5 gives a margin of 180px.
                l.leftMargin = (int) ((arg0 + arg1) * tabWidth);
                lineImage.setLayoutParams(l);
            }


            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Maps each page index back to its tab id. An index outside 0–2 is ignored.
                switch (arg0) {
                    case 0:
                        selectTab(R.id.btn_mpos);
                        break;
                    case 1:
                        selectTab(R.id.btn_trapos);
                        break;
                    case 2:
                        selectTab(R.id.btn_lakalapos);
                        break;
                }

            }
        });
        // The width must be set before the first selection and any scroll, because onPageScrolled
        // multiplies by tabWidth.
        initLineWidth();
        selectTab(R.id.btn_mpos);
    }

    /**
     * Records the selection before recolouring and paging. The three tab ids map to pages 0, 2 and
     * 1, and any other id changes only the colours.
     */
    private void selectTab(int id) {
        this.selectedTabId = id;
        this.updateTabColors(id);
        switch (id) {
            case R.id.btn_mpos:
                viewPager.setCurrentItem(0, true);
                break;
            case R.id.btn_lakalapos:
                viewPager.setCurrentItem(2, true);
                break;
            case R.id.btn_trapos:
                viewPager.setCurrentItem(1, true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_mpos:
            case R.id.btn_lakalapos:
            case R.id.btn_trapos:
                // Clicking the tab that is already selected does nothing.
                if (selectedTabId != v.getId()) {
                    this.selectTab(v.getId());
                }
                break;
            case R.id.image_title_back:
                finish();
                break;
        }
    }

    /**
     * Gives the selected tab the theme colour and all the others grey. It relies on tabTextViews
     * having an entry for every tab id.
     */
    private void updateTabColors(int selectedId) {

        for (int i = 0; i < this.tabLayouts.size(); i++) {
            RelativeLayout layout = this.tabLayouts.get(i);
            boolean isSelect = layout.getId() == selectedId;
            switch (layout.getId()) {
                case R.id.btn_mpos:
                    this.tabTextViews.get(layout.getId())
                            .setTextColor(
                                    getResources().getColor(
                                            isSelect ? R.color.themecolor : R.color.color_666666));
                    break;
                case R.id.btn_trapos:
                    this.tabTextViews.get(layout.getId())
                            .setTextColor(
                                    getResources().getColor(
                                            isSelect ? R.color.themecolor : R.color.color_666666));
                    break;
                case R.id.btn_lakalapos:
                    this.tabTextViews.get(layout.getId())
                            .setTextColor(
                                    getResources().getColor(
                                            isSelect ? R.color.themecolor : R.color.color_666666));
                    break;
            }
        }
    }

    private void initLineWidth() {
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // The screen width is split evenly across the tabs, for example 1080px / 3 = 360px per
        // tab.
        tabWidth = metrics.widthPixels / fragmentMap.size();
        ViewGroup.LayoutParams l = lineImage.getLayoutParams();
        l.width = tabWidth;
        lineImage.setLayoutParams(l);
    }
}
