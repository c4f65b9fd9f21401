/*
 * Shows the first-run guide as a swipeable pager with one full-screen image page per entry in
 * guideImages. The activity listens to its own pager so the start button can show a different
 * image on the last page. The skip button and the start button share one listener that launches
 * MainActivity.
 */
package com.veltavex.agentmanage.login;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.adapter.ViewPagerAdapter;
import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述： 用户引导界面
 */
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    ViewPager splashVp;
    ImageButton guideIbStart;
    ImageButton jumpTo;

    /**
     * One ImageView per entry of guideImages, in the same order, handed to the pager adapter.
     */
    private List<View> guidePages;
    private int[] guideImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guideact);
        ButterKnife.bind(this);

        StatusBarUtils.setStatusBarMode(GuideActivity.this, false);
        // The start button begins with the first-page image, and onPageSelected swaps it on the last page.
        guideIbStart.setImageResource(R.mipmap.qdy_page1_fy);
        initPages();
        // Skipping and the start button, on any page, both open the main screen.
        View.OnClickListener toMain = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.launch(GuideActivity.this, null, MainActivity.class);
            }
        };
        jumpTo.setOnClickListener(toMain);
        guideIbStart.setOnClickListener(toMain);
    }

    private void initPages() {
        // The page count follows this array, and onPageSelected's last-page check uses its length.
        guideImages = new int[]{R.mipmap.qdy_page1, R.mipmap.qdy_page2};
        guidePages = new ArrayList<View>();

        // Each page fills the pager in both directions.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        for (int i = 0, len = guideImages.length; i < len; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            imageView.setBackgroundResource(guideImages[i]);
            guidePages.add(imageView);
        }
        splashVp.setAdapter(new ViewPagerAdapter(guidePages));
        // Page changes are delivered to onPageSelected below, which keeps the start button's image
        // in step with the page.
        splashVp.setOnPageChangeListener(this);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        for (int i = 0, len = guideImages.length; i < len; i++) {
            // Only position decides the outcome: with two images, position 1 shows qdy_page2_fy
            // and position 0 shows qdy_page1_fy.
            if (position == guideImages.length - 1) {
                guideIbStart.setImageResource(R.mipmap.qdy_page2_fy);
            } else {
                guideIbStart.setImageResource(R.mipmap.qdy_page1_fy);
            }

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
