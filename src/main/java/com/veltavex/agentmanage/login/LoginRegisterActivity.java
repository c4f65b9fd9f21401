/*
 * Shows the login and register fragments as two pages of a ViewPager, each with a matching tab
 * button. A tab click goes through onClick to selectTab, which records the id, recolours the tab
 * titles and moves the pager. A swipe returns through onPageSelected to selectTab, and scroll
 * offsets drive the imgLine indicator. Page 0 is login and page 1 is register; the insertion order
 * of fragmentMap sets this, and both selectTab and onPageSelected rely on it.
 */
package com.veltavex.agentmanage.login;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.FragmentListAdapter;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.views.NavigationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 登录
 */
public class LoginRegisterActivity extends BaseActivity implements View.OnClickListener {


    Toolbar toolbar;
    LinearLayout linear2;
    NavigationView imgLine;


    /**
     * initViews attaches this activity as click listener to each entry, and updateTabColors walks
     * the list.
     */
    private ArrayList<RelativeLayout> tabButtons;// viewpager控制
    /**
     * A LinkedHashMap, so values() returns login and then register, which fixes the page indices.
     */
    private HashMap<Integer, Fragment> fragmentMap;
    /**
     * Maps each tab button id to its title text, for lookup in updateTabColors.
     */
    private HashMap<Integer, TextView> tabTitles;
    private int selectedTabId;

    private ViewPager pager;
    private FragmentListAdapter pagerAdapter;

    private LoginFragment loginFragment;
    private RegisterFragment registerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window for the soft keyboard instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_loginregister);
        // Binding must come before fitToolbar, which receives the bound toolbar.
        ButterKnife.bind(this);

        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);

        initViews();

    }

    private void initViews() {
        this.tabButtons = new ArrayList<>();
        this.tabButtons.add((RelativeLayout) findViewById(R.id.btn_login));
        this.tabButtons.add((RelativeLayout) findViewById(R.id.btn_register));
        this.fragmentMap = new LinkedHashMap<>();
        this.loginFragment = new LoginFragment();
        this.registerFragment = new RegisterFragment();
        this.fragmentMap.put(R.id.btn_login, loginFragment);
        this.fragmentMap.put(R.id.btn_register, registerFragment);

        tabTitles = new HashMap<>();
        tabTitles.put(R.id.btn_login, (TextView) findViewById(R.id.txt_login));
        tabTitles.put(R.id.btn_register, (TextView) findViewById(R.id.txt_register));

        this.pager = (ViewPager) findViewById(R.id.layout);
        ArrayList<Fragment> fragments = new ArrayList<>(this.fragmentMap.values());

        this.pagerAdapter = new FragmentListAdapter(this.getSupportFragmentManager(), fragments);
        pager.setAdapter(this.pagerAdapter);

        for (int i = 0; i < this.tabButtons.size(); i++) {
            this.tabButtons.get(i).setOnClickListener(this);
        }


        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // positionOffset runs from 0 to 1 during a swipe and moves the indicator;
                // onPageSelected then moves it to the settled page.
                imgLine.setCurrentCount(positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                imgLine.setPageSelected(position);

                switch (position) {
                    case 0:
                        selectTab(R.id.btn_login);
                        break;
                    case 1:
                        selectTab(R.id.btn_register);

                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        /* 选择已经登录的tab */
        selectTab(R.id.btn_login);
    }

    /**
     * Also called from onPageSelected. setCurrentItem fires onPageSelected only when the page
     * actually changes, so the calls stop. Example: tapping register calls setCurrentItem(1),
     * onPageSelected(1) calls selectTab again, and the second setCurrentItem(1) changes nothing.
     * Ids other than the two tabs update only the stored id and the colours.
     */
    public void selectTab(int resId) {

        this.selectedTabId = resId;

        updateTabColors(resId);// 修改点击之后的效果

        switch (resId) {
            case R.id.btn_login:
                pager.setCurrentItem(0, true);
                break;
            case R.id.btn_register:
                pager.setCurrentItem(1, true);
                break;

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
            case R.id.btn_register:
                // Skips a tap on the tab that is already selected.
                if (this.selectedTabId != view.getId()) {
                    this.selectTab(view.getId());
                }
                break;

        }
    }


    /**
     * 修改点击之后的效果
     */
    private void updateTabColors(int selectedId) {
        // The selected tab's title gets color_333333 and the other title gets color_999999; a
        // button id with no case keeps its colour.
        for (int i = 0; i < this.tabButtons.size(); i++) {
            RelativeLayout button = this.tabButtons.get(i);
            boolean isSelected = button.getId() == selectedId;
            switch (button.getId()) {
                case R.id.btn_login: // 登录
                    TextView tabtag1 = this.tabTitles.get(button.getId());

                    tabtag1.setTextColor(getResources().getColor(isSelected ? R.color.color_333333 : R.color.color_999999));

                    break;
                case R.id.btn_register:// 注册
                    TextView tabtag3 = this.tabTitles.get(button.getId());

                    tabtag3.setTextColor(getResources().getColor(isSelected ? R.color.color_333333 : R.color.color_999999));
                    break;
            }
        }
    }


}
