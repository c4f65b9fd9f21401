/*
 * Hosts a two-page ViewPager that switches between a company agent form and a personal agent form,
 * with two tab buttons and a sliding indicator line above it. The tab button ids key both the
 * fragment map and the label map, and the map's insertion order fixes page 0 as company and page 1
 * as personal. A tab tap goes through selectTab, which recolours the labels and moves the pager; a
 * swipe arrives in onPageSelected, which calls selectTab too, while onPageScrolled slides the
 * indicator. The right title text submits whichever form is on the current page.
 */
package com.veltavex.agentmanage.addpartner;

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

public class AddPartnerActivity extends BaseActivity {

    /**
     * 指引线
     */
    ImageView imgLine;
    /**
     * 标题
     */
    TextView textTitleCenter;
    /**
     * 完成按钮
     */
    TextView textTitleRight;


    /**
     * 企业/商户
     */
    RelativeLayout btnCompanyagent;
    /**
     * 企业/商户文字
     */
    TextView txtCompanyagent;
    /**
     * 个人
     */
    RelativeLayout btnPersonalagent;
    /**
     * 个人文字
     */
    TextView txtPersonalagent;
    /**
     * 返回
     */
    ImageButton imageTitleBack;

    /**
     * 企业商户Fragment
     */
    private CompanyAgentFragment companyAgentFragment;
    /**
     * 个人代理Fragment
     */
    private PersonalAgentFragment personalAgentFragment;

    /**
     * 滑动
     */
    ViewPager layout;
    /**
     * 用于承载Fragment
     */
    private LinkedHashMap<Integer, Fragment> fragments;
    /**
     * TextView控件
     */
    private HashMap<Integer, TextView> textViewsById;
    /**
     * 滑动
     */
    private FragmentListAdapter pagerAdapter;
    /**
     * 选项卡
     */
    private ArrayList<RelativeLayout> tabButtons;

    /**
     * Width of one tab and of the indicator, e.g. a 1080 px wide screen with 2 fragments gives
     * 540.
     */
    private int tabWidth;
    /**
     * 当前页面
     */
    private int currentPage;
    /**
     * Id of the highlighted tab; onClick compares against it to ignore taps on the tab already
     * shown.
     */
    private int selectedResId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addpartner);
        // Binding must run before initViews, which reads the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        textTitleCenter.setText("\u6dfb\u52a0\u4e0b\u7ea7");
        textTitleRight.setText("\u5b8c\u6210");
        companyAgentFragment = new CompanyAgentFragment();
        personalAgentFragment = new PersonalAgentFragment();

        tabButtons = new ArrayList<>();
        // The list order here is the order updateTabColors walks the tabs; it looks the buttons up
        // by the same ids the binder used.
        tabButtons.add((RelativeLayout) findViewById(R.id.btn_Companyagent));
        tabButtons.add((RelativeLayout) findViewById(R.id.btn_Personalagent));

        fragments = new LinkedHashMap<>();
        // LinkedHashMap keeps this insertion order, so the list built below puts company at index
        // 0 and personal at 1, matching the indices used in selectTab and onPageSelected.
        fragments.put(R.id.btn_Companyagent, companyAgentFragment);
        fragments.put(R.id.btn_Personalagent, personalAgentFragment);

        textViewsById = new HashMap<>();
        textViewsById.put(R.id.btn_Companyagent, (TextView) findViewById(R.id.txt_Companyagent));
        textViewsById.put(R.id.btn_Personalagent, (TextView) findViewById(R.id.txt_Personalagent));

        ArrayList<Fragment> list = new ArrayList<>(fragments.values());
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), list);
        layout.setAdapter(pagerAdapter);

        /**
         * 当viewpager改变时，导航条选项转移
         */
        layout.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // The cast requires imgLine to sit inside a LinearLayout; any other parent makes
                // it throw.
                LinearLayout.LayoutParams img_line = (LinearLayout.LayoutParams) imgLine.getLayoutParams();
                // Page index plus scroll fraction gives a fractional tab position, e.g. halfway
                // from page 0 to 1 is 0.5, so the margin becomes 0.5 × 540 = 270 px.
                float i = arg0 + arg1;
                img_line.leftMargin = (int) (i * tabWidth);//设置位移
                imgLine.setLayoutParams(img_line);
            }

            @Override
            public void onPageSelected(int arg0) {
                // currentPage changes only here, so it stays 0 until the first page change and the
                // submit button targets the company form by default.
                currentPage = arg0;
                // Positions other than 0 and 1 fall through with no tab update.
                switch (arg0) {
                    case 0: {
                        selectTab(R.id.btn_Companyagent);
                        break;
                    }
                    case 1: {
                        selectTab(R.id.btn_Personalagent);
                        break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        // Must run after fragments is filled, since the tab width divides by its size.
        initLineWidth();
        // Highlights the company label at start; the pager is already on page 0.
        selectTab(R.id.btn_Companyagent);

    }

    /**
     * 选择tab
     *
     * @param resId
     */
    private void selectTab(int resId) {
        // Stored before recolouring so a later tap on the same tab is ignored by onClick.
        selectedResId = resId;
        updateTabColors(selectedResId);
        // Only the two tab ids move the pager; any other id just leaves every label grey.
        switch (resId) {
            case R.id.btn_Companyagent:
                this.layout.setCurrentItem(0, true);
                break;
            case R.id.btn_Personalagent:
                this.layout.setCurrentItem(1, true);
                break;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_Companyagent:
            case R.id.btn_Personalagent:
                // Returning here skips a redundant recolour and pager move for the tab already
                // selected.
                if (selectedResId == view.getId()) {
                    return;
                }
                selectTab(view.getId());
                break;
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                // The form to submit follows the visible page rather than selectedResId;
                // onPageSelected keeps the two in step.
                if (currentPage == 0) {
                    companyAgentFragment.submitAgentInfo();
                } else if (currentPage == 1) {
                    personalAgentFragment.submitPersonalAgent();
                }
                break;
        }
    }

    /**
     * 更新tab颜色
     *
     * @param resId
     */
    private void updateTabColors(int resId) {
        // Each label gets themecolor when its button id equals resId and color_666666 otherwise.
        for (int i = 0; i < tabButtons.size(); i++) {
            RelativeLayout button = tabButtons.get(i);
            boolean isCurrent = (button.getId() == resId);
            switch (button.getId()) {
                case R.id.btn_Companyagent:
                    // The label is fetched from textViewsById by the button's own id, so the map
                    // and the tab list must share ids.
                    textViewsById.get(button.getId()).setTextColor(getResources().getColor(isCurrent ? R.color.themecolor : R.color.color_666666));
                    break;
                case R.id.btn_Personalagent:
                    textViewsById.get(button.getId()).setTextColor(getResources().getColor(isCurrent ? R.color.themecolor : R.color.color_666666));
                    break;
            }

        }
    }

    /**
     * 计算指引线宽度
     */
    private void initLineWidth() {
        // The full display width is used, so the indicator step matches the tabs only when the tab
        // row spans the screen.
        Display display = AddPartnerActivity.this.getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // Integer division drops the remainder, e.g. 1081 / 2 gives 540.
        tabWidth = dm.widthPixels / fragments.size();
        ViewGroup.LayoutParams cursor_LayoutParams = imgLine.getLayoutParams();
        cursor_LayoutParams.width = tabWidth;
        imgLine.setLayoutParams(cursor_LayoutParams);
    }

}
