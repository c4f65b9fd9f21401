/*
 * Shows a two-page user list, direct users and indirect users, with a tab row, a sliding indicator
 * line and a search button. onCreate binds the title views, then initViews builds the fragments,
 * maps each tab button id to its fragment and label, wires the pager and clicks, sizes the
 * indicator and selects the direct tab. Tab taps reach selectTab through onClick and swipes reach
 * it through onPageSelected, so selectedTabId and the label colors follow the visible page either
 * way. The search button launches the filter screen from whichever fragment is selected.
 */
package com.veltavex.agentmanage.mymerchant_new.lightningtreasure;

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
 * 汇付闪电宝-我的用户
 */
public class LightningTreUserActivity extends BaseActivity implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreate fills these five fields, while viewPager and indicatorLine are
     * found by id in initViews.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;

    ImageView textTitleRight;

    private ViewPager viewPager;
    TextView textDirectUser;
    TextView textIndirectUser;


    private ImageView indicatorLine;

    private ArrayList<RelativeLayout> tabButtons;
    private LinkedHashMap<Integer, Fragment> fragments;
    private HashMap<Integer, TextView> tabTexts;

    private FragmentListAdapter pagerAdapter;
    private LTDirectUserFragment directUserFragment;
    private LTIndirectUserFragment indirectUserFragment;

    /**
     * Screen width in pixels divided by the tab count; it stays zero until updateIndicatorWidth
     * runs.
     */
    private int tabWidth;
    /**
     * Id of the tab button last passed to selectTab, not a page index; it is 0 before the first
     * selection.
     */
    private int selectedTabId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lightningtreuser);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {

        // Only the exact value SDB picks the first title; any other value, including a missing
        // extra (null), shows the MAX title.
        String cateFlag = getIntent().getStringExtra("cateFlag");
        if ("SDB".equals(cateFlag)) {
            textTitleCenter.setText("汇付闪电宝");
        } else {
            textTitleCenter.setText("汇付闪电宝MAX");
        }

        //直接用户
        directUserFragment = new LTDirectUserFragment();
        //间接用户
        indirectUserFragment = new LTIndirectUserFragment();

        tabButtons = new ArrayList<>();
        tabButtons.add((RelativeLayout) LightningTreUserActivity.this.findViewById(R.id.btn_directUser));
        tabButtons.add((RelativeLayout) LightningTreUserActivity.this.findViewById(R.id.btn_IndirectUser));

        // Insertion order matters: the LinkedHashMap keeps direct before indirect, so the adapter
        // list puts the direct fragment at page 0 and the indirect one at page 1, which is what
        // selectTab and onPageSelected assume.
        fragments = new LinkedHashMap<>();
        fragments.put(R.id.btn_directUser, directUserFragment);
        fragments.put(R.id.btn_IndirectUser, indirectUserFragment);

        tabTexts = new HashMap<>();
        tabTexts.put(R.id.btn_directUser, (TextView) LightningTreUserActivity.this.findViewById(R.id.txt_directUser));
        tabTexts.put(R.id.btn_IndirectUser, (TextView) LightningTreUserActivity.this.findViewById(R.id.txt_IndirectUser));

        viewPager = (ViewPager) LightningTreUserActivity.this.findViewById(R.id.layout);
        indicatorLine = (ImageView) LightningTreUserActivity.this.findViewById(R.id.img_line);

        ArrayList<Fragment> list = new ArrayList<>(fragments.values());
        pagerAdapter = new FragmentListAdapter(LightningTreUserActivity.this.getSupportFragmentManager(), list);
        viewPager.setAdapter(pagerAdapter);

        imageTitleBack.setOnClickListener(this);
        textTitleRight.setOnClickListener(this);

        for (int i = 0; i < tabButtons.size(); i++) {
            tabButtons.get(i).setOnClickListener(this);
        }

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicatorLine.getLayoutParams();
                // Moves the indicator by whole tab widths plus the scroll fraction. For example,
                // with a 1080 px screen and two tabs, tabWidth is 540, and halfway from page 0 to
                // page 1 gives (0 + 0.5) × 540 = 270 px. The cast requires the indicator's parent
                // to be a LinearLayout.
                lp.leftMargin = (int) ((position + positionOffset) * tabWidth);
                indicatorLine.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        selectTab(R.id.btn_directUser);
                        break;
                    case 1:
                        selectTab(R.id.btn_IndirectUser);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // tabWidth must be set here, because until it is, onPageScrolled computes a margin of 0
        // and the line keeps its layout width.
        updateIndicatorWidth();
        selectTab(R.id.btn_directUser);

    }

    private void selectTab(int tabId) {
        // The selected id and label colors are updated before the pager moves; setCurrentItem with
        // true animates the change of page.
        selectedTabId = tabId;
        updateTabColors(tabId);
        switch (tabId) {
            case R.id.btn_directUser:
                viewPager.setCurrentItem(0, true);
                break;
            case R.id.btn_IndirectUser:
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
            case R.id.text_title_right: //用户搜索
                //判断当前pager
                if (selectedTabId == R.id.btn_directUser) {
                    intent = new Intent(this, LightningTreUserSearchActivity.class);
                    // Starting from the fragment rather than the activity delivers the search
                    // result to that fragment's onActivityResult; resultCode (1) serves as the
                    // request code.
                    directUserFragment.startActivityForResult(intent, LightningTreUserSearchActivity.resultCode);
                } else {
                    intent = new Intent(this, LightningTreUserSearchActivity.class);
                    indirectUserFragment.startActivityForResult(intent, LightningTreUserSearchActivity.resultCode);
                }
                break;
            case R.id.btn_IndirectUser:
            case R.id.btn_directUser:
                // A tap on the tab already shown does nothing.
                if (selectedTabId == v.getId()) {
                    return;
                }
                selectTab(v.getId());
                break;
        }
    }

    private void updateTabColors(int selectedColorId) {
        for (int i = 0; i < tabButtons.size(); i++) {
            RelativeLayout btn = tabButtons.get(i);
            boolean selected = false;
            // The selected tab's label takes themecolor and every other label takes color_666666;
            // a button whose id is not in the switch keeps its color.
            if (btn.getId() == selectedColorId) {
                selected = true;
            }
            switch (btn.getId()) {
                case R.id.btn_directUser:
                    tabTexts.get(btn.getId()).setTextColor(getResources().getColor(selected ? R.color.themecolor : R.color.color_666666));
                    break;
                case R.id.btn_IndirectUser:
                    tabTexts.get(btn.getId()).setTextColor(getResources().getColor(selected ? R.color.themecolor : R.color.color_666666));
                    break;
            }


        }
    }

    private void updateIndicatorWidth() {
        Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(localDisplayMetrics);
        // With two fragments, a 1080 px wide screen gives tabWidth = 540, and the indicator line
        // is made exactly one tab wide.
        tabWidth = localDisplayMetrics.widthPixels / fragments.size();
        ViewGroup.LayoutParams params = indicatorLine.getLayoutParams();
        params.width = tabWidth;
        indicatorLine.setLayoutParams(params);
    }
}
