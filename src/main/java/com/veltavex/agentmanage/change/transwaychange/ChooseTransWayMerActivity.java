/*
 * Lets the user choose a merchant for a change from two tabs, each backed by a fragment shown in a
 * ViewPager. A sliding indicator bar sits under the tabs. The tabs are keyed by their layout id in
 * three parallel structures: the tab layouts, an id-to-fragment map whose insertion order fixes
 * the page order, and an id-to-label map. Both tab taps and page swipes go through selectTab,
 * which records the selected id, recolours the labels and moves the pager. The search icon starts
 * the search screen from the fragment of the selected tab, so the result returns to that fragment.
 */
package com.veltavex.agentmanage.change.transwaychange;

import android.app.Activity;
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
import com.veltavex.agentmanage.change.ChooseChangeMerSearchActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class ChooseTransWayMerActivity extends BaseActivity implements View.OnClickListener{

    ImageButton imageTitleBack; /*返回*/
    TextView textTitleCenter;   /*标题*/
    ImageView textTitleRight; /*搜索*/

    private ArrayList<RelativeLayout> tabLayouts;
    private LinkedHashMap<Integer, Fragment> fragmentsById;
    private HashMap<Integer, TextView> tabTextsById;
    private ImageView indicatorImage;
    private ViewPager viewPager;
    private FragmentListAdapter pagerAdapter;
    private ShouDongFragment manualFragment;
    private JiShuaFragment machineFragment;
    /**
     * This is one tab's share of the screen width, set by initIndicatorWidth and used to place the
     * indicator while paging.
     */
    private int indicatorWidth; //导航条宽度
    /**
     * Holds the id of the selected tab layout, and it stays 0 until the first selectTab call in
     * initViews.
     */
    private int selectedTabId;  //选中的导航条id
    /**
     * This static field is assigned in initViews, so it refers to the most recently created
     * instance of this screen.
     */
    public static Activity instance; //ChooseTransWayMerActivity实例

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosetranswaymer);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews(){
        instance = this;
        textTitleCenter.setText("选择变更商户");
        manualFragment = new ShouDongFragment();
        machineFragment = new JiShuaFragment();

        tabLayouts = new ArrayList<RelativeLayout>();
        tabLayouts.add((RelativeLayout) findViewById(R.id.btn_shouDongTiKuai));
        tabLayouts.add((RelativeLayout) findViewById(R.id.btn_jiShuaJiDao));
        fragmentsById = new LinkedHashMap<Integer,Fragment>(); //LinkedHashMap按插入顺序存储,保证页面顺序
        fragmentsById.put(R.id.btn_shouDongTiKuai,manualFragment);
        fragmentsById.put(R.id.btn_jiShuaJiDao,machineFragment);
        tabTextsById = new HashMap<Integer,TextView>();
        tabTextsById.put(R.id.btn_shouDongTiKuai,(TextView)findViewById(R.id.txt_shouDongTiKuai));
        tabTextsById.put(R.id.btn_jiShuaJiDao,(TextView) findViewById(R.id.txt_jiShuaJiDao));
        viewPager = (ViewPager) findViewById(R.id.layout);
        indicatorImage = (ImageView) findViewById(R.id.img_line);
        //初始化一个ViewPager Adapter,传入Fragment列表数据
        ArrayList<Fragment> fragments = new ArrayList<Fragment>(fragmentsById.values());
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        imageTitleBack.setOnClickListener(this);
        textTitleRight.setOnClickListener(this);

        for (int i = 0; i < tabLayouts.size(); i++) {
            tabLayouts.get(i).setOnClickListener(this);
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The cast requires img_line's parent to be a LinearLayout. Any other parent type
                // makes this throw during scrolling.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicatorImage
                        .getLayoutParams();
                // With a 1080-pixel screen and two tabs, indicatorWidth is 540. Halfway from page
                // 0 to page 1 (position 0, offset 0.5), the margin becomes 270.
                params.leftMargin = (int) ((position + positionOffset) * indicatorWidth);
                indicatorImage.setLayoutParams(params);
            }
            @Override
            public void onPageSelected(int position) {
                // Swipes reach selectTab through here. Its setCurrentItem targets the page already
                // shown, so the pager does not select it again and no loop forms.
                switch (position) {
                    case 0:
                        selectTab(R.id.btn_shouDongTiKuai);
                        break;
                    case 1:
                        selectTab(R.id.btn_jiShuaJiDao);
                        break;
                    default:
                        break;
                }
            }
        });

        // The indicator width is computed after the pager is set up and before the first
        // selection, so scrolling has a non-zero width to work with.
        initIndicatorWidth();
        // The manual tab starts selected, which sets selectedTabId, colours the labels and shows
        // page 0.
        selectTab(R.id.btn_shouDongTiKuai);
    }

    private void selectTab(int tabId) {
        selectedTabId = tabId;
        //更新状态
        updateTabColors(tabId);
        //显示当前Fragment
        switch (tabId) {
            case R.id.btn_shouDongTiKuai :
                viewPager.setCurrentItem(0, true);
                break;
            case R.id.btn_jiShuaJiDao :
                viewPager.setCurrentItem(1, true);
                break;
            default :
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_jiShuaJiDao:
            case R.id.btn_shouDongTiKuai:
                //如果选择的还是当前导航,不处理
                if(selectedTabId == view.getId()){
                    return;
                }
                selectTab(view.getId());
                break;
            case R.id.image_title_back: //返回
                finish();
                break;
            case R.id.text_title_right: //进入搜索页
                // The search screen is started from the fragment rather than the activity, so its
                // result reaches that fragment's onActivityResult.
                // ChooseChangeMerSearchActivity.resultCode serves as the request code.
                if(selectedTabId == R.id.btn_shouDongTiKuai) { //手动提款
                    Intent intent = new Intent(ChooseTransWayMerActivity.this, ChooseChangeMerSearchActivity.class);
                    manualFragment.startActivityForResult(intent, ChooseChangeMerSearchActivity.resultCode);
                }else {
                    Intent intent = new Intent(ChooseTransWayMerActivity.this, ChooseChangeMerSearchActivity.class);
                    machineFragment.startActivityForResult(intent, ChooseChangeMerSearchActivity.resultCode);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 根据ID更新导航条颜色
     * @param checkId 选中的导航ID
     */
    private void updateTabColors(int checkId) {
        for (int i = 0; i < tabLayouts.size(); i++) {
            RelativeLayout view = tabLayouts.get(i);
            // Only the tab whose id matches checkId gets the theme colour, and every other label
            // gets the grey colour.
            boolean checked = view.getId() == checkId;
            switch (view.getId()) {
                case R.id.btn_shouDongTiKuai:
                    // Each label is found by the tab layout's id in tabTextsById, so the two maps
                    // must share the same keys.
                    TextView textView = tabTextsById
                            .get(view.getId());
                    textView.setTextColor(getResources().getColor(
                            checked ? R.color.themecolor : R.color.color_666666));
                    break;
                case R.id.btn_jiShuaJiDao:
                    TextView textView2 = tabTextsById
                            .get(view.getId());
                    textView2.setTextColor(getResources().getColor(
                            checked ? R.color.themecolor : R.color.color_666666));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 初始化indicatorImage标签长度
     */
    private void initIndicatorWidth() {
        Display display = this.getWindow().getWindowManager()
                .getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Integer division gives each tab an equal share. For example, 1081 pixels over two tabs
        // gives 540, and the leftover pixel is dropped.
        this.indicatorWidth = metrics.widthPixels / fragmentsById.size();
        ViewGroup.LayoutParams params = indicatorImage
                .getLayoutParams();
        // The bar is made exactly one tab wide, so a margin of position times this width lines it
        // up under the tab for that position.
        params.width = indicatorWidth;
        indicatorImage.setLayoutParams(params);
    }
}
