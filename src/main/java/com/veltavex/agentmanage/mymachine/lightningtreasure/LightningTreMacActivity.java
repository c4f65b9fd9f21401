/*
 * Shows two machine tabs, the user's own machines and the account's machines, each backed by a
 * fragment in a ViewPager, under a title chosen from the cateFlag extra and beside a search
 * button. initView builds parallel maps keyed by tab layout id (fragment, label, count text).
 * selectTab and the page-change listener keep selectedId, the tab colours and the current page in
 * step. An indicator line, sized by initIndicator to one tab's share of the screen width, follows
 * swipes through its left margin. Counts arrive through onBindStateChanged, and search results go
 * back to whichever fragment started the search.
 */
package com.veltavex.agentmanage.mymachine.lightningtreasure;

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
import com.veltavex.agentmanage.machineallot.lightningtreasure.LTMachineListSearchActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 闪电宝终端统计界面：我的机具与账户机具两个标签页
 *
 */
public class LightningTreMacActivity extends BaseActivity implements View.OnClickListener, LTMyMachineFragment.BindStateListener {

    /**
     * Package-private so the ButterKnife binder can assign these five views directly in bind.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    ImageView textTitleRight;
    TextView textMyMacNum;
    TextView textAccountMacNum;


    //tab数组
    private ArrayList<RelativeLayout> tabLayouts;
    //Fragment map
    private LinkedHashMap<Integer, Fragment> fragments;
    //tab 名字map
    private HashMap<Integer, TextView> tabTexts;
    //tab 数量Map
    private HashMap<Integer, TextView> tabCountTexts;

    /**
     * Layout id of the current tab, R.id.btn_myMac or R.id.btn_accountMac; it decides which
     * fragment starts a search from the title button.
     */
    private int selectedId;
    private ViewPager viewPager;
    private ImageView lineImage;
    private int indicatorWidth;
    private FragmentListAdapter pagerAdapter;
    private LTMyMachineFragment myMachineFragment;
    private AccountMachineFragment accountMachineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lightningtremac);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // getExtras() must be non-null here; any cateFlag other than "SDB", including a missing
        // one, gives the MAX title.
        String cateFlag = getIntent().getExtras().getString("cateFlag");
        if ("SDB".equals(cateFlag)) {
            textTitleCenter.setText("汇付闪电宝终端");
        } else {
            textTitleCenter.setText("汇付闪电宝MAX终端");
        }
        myMachineFragment = new LTMyMachineFragment();
        accountMachineFragment = new AccountMachineFragment();
        tabLayouts = new ArrayList<RelativeLayout>();
        tabLayouts.add((RelativeLayout) findViewById(R.id.btn_myMac));
        tabLayouts.add((RelativeLayout) findViewById(R.id.btn_accountMac));

        // A LinkedHashMap keeps insertion order, so the adapter list below has the my-machines
        // fragment at index 0 and the account fragment at index 1, matching the page indices used
        // in selectTab and onPageSelected.
        fragments = new LinkedHashMap<Integer, Fragment>();
        fragments.put(R.id.btn_myMac, myMachineFragment);
        fragments.put(R.id.btn_accountMac, accountMachineFragment);

        tabTexts = new HashMap<Integer, TextView>();
        tabTexts.put(R.id.btn_myMac, (TextView) findViewById(R.id.txt_myMac));
        tabTexts.put(R.id.btn_accountMac, (TextView) findViewById(R.id.txt_accountMac));

        tabCountTexts = new HashMap<Integer, TextView>();
        tabCountTexts.put(R.id.btn_myMac, textMyMacNum);
        tabCountTexts.put(R.id.btn_accountMac, textAccountMacNum);
        viewPager = (ViewPager) findViewById(R.id.layout);
        lineImage = (ImageView) findViewById(R.id.img_line);

        ArrayList<Fragment> list = new ArrayList<>(fragments.values());
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(pagerAdapter);
        imageTitleBack.setOnClickListener(this);
        textTitleRight.setOnClickListener(this);
        for (int i = 0; i < tabLayouts.size(); i++) {
            tabLayouts.get(i).setOnClickListener(this);
        }

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lineImage.getLayoutParams();
                // Example: a 1080-pixel-wide screen with two tabs gives indicatorWidth 540;
                // halfway from page 0 to page 1 (position 0, offset 0.5) the line sits 270 pixels
                // from the left.
                layoutParams.leftMargin = (int) ((position + positionOffset) * indicatorWidth);
                lineImage.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe lands here, and selectTab then asks for the page that is already
                // current, so selectedId and the tab colours follow the swipe.
                switch (position) {
                    case 0:
                        selectTab(R.id.btn_myMac);
                        break;
                    case 1:
                        selectTab(R.id.btn_accountMac);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // initIndicator sets indicatorWidth, which onPageScrolled multiplies; until this call it
        // is 0.
        initIndicator();
        selectTab(R.id.btn_myMac);
    }

    /**
     * Records the tab, recolours the tabs, then moves the pager with a smooth scroll; an id that
     * is neither tab layout only changes selectedId and colours.
     */
    private void selectTab(int id) {
        selectedId = id;
        updateTabStyles(id);
        switch (id) {
            case R.id.btn_myMac:
                viewPager.setCurrentItem(0, true);
                break;
            case R.id.btn_accountMac:
                viewPager.setCurrentItem(1, true);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.btn_myMac:
            case R.id.btn_accountMac:
                // Tapping the tab already shown does nothing, so no redundant recolour or scroll
                // happens.
                if (selectedId == view.getId()) {
                    return;
                }
                selectTab(view.getId());
                break;
            case R.id.text_title_right:
                if (selectedId == R.id.btn_myMac) {
                    Intent intentMy = new Intent(this, LTMachineListSearchActivity.class);
                    // Started through the fragment rather than the activity so the result from
                    // LTMachineListSearchActivity is delivered to that fragment's
                    // onActivityResult.
                    myMachineFragment.startActivityForResult(intentMy, LTMachineListSearchActivity.searchRequestCode);
                } else {
                    Intent intent = new Intent(this, LTMachineListSearchActivity.class);
                    accountMachineFragment.startActivityForResult(intent, LTMachineListSearchActivity.searchRequestCode);
                }
                break;
        }
    }

    private void updateTabStyles(int id) {
        for (int i = 0; i < tabLayouts.size(); i++) {
            RelativeLayout layout = tabLayouts.get(i);
            // selected is true for every tab except the one matching id; those tabs get
            // color_666666 and the matching tab gets themecolor, for both its label and its count.
            boolean selected = layout.getId() != id;
            switch (layout.getId()) {
                case R.id.btn_myMac:
                    tabTexts.get(layout.getId()).setTextColor(getResources().getColor(selected ? R.color.color_666666 : R.color.themecolor));
                    tabCountTexts.get(layout.getId()).setTextColor(getResources().getColor(selected ? R.color.color_666666 : R.color.themecolor));
                    break;
                case R.id.btn_accountMac:
                    tabTexts.get(layout.getId()).setTextColor(getResources().getColor(selected ? R.color.color_666666 : R.color.themecolor));
                    tabCountTexts.get(layout.getId()).setTextColor(getResources().getColor(selected ? R.color.color_666666 : R.color.themecolor));
                    break;
            }
        }
    }

    private void initIndicator() {
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics out = new DisplayMetrics();
        display.getMetrics(out);
        // Integer division splits the screen width evenly among the tabs, e.g. 1080 / 2 = 540
        // pixels; any remainder is dropped.
        indicatorWidth = out.widthPixels / fragments.size();
        ViewGroup.LayoutParams layoutParams = lineImage.getLayoutParams();
        layoutParams.width = indicatorWidth;
        lineImage.setLayoutParams(layoutParams);
    }

    @Override
    public void onBindStateChanged(String myMacNum, String accountNum) {
        // Counts arrive as strings and are shown in parentheses, e.g. "12" becomes "(12)".
        textMyMacNum.setText("(" + myMacNum + ")");
        textAccountMacNum.setText("(" + accountNum + ")");
    }
}
