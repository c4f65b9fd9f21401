/*
 * Shows a row of image pages in a ViewPager with a dot indicator and advances the pages
 * automatically. setImageUrl replaces the URL list. updatePages then rebuilds one inflated page
 * and one dot per URL, refreshes the adapter, restarts the 3000 ms auto-scroll chain and starts
 * loading each image into its page. The adapter shares the pageViews list with the outer class, so
 * clearing and refilling that list is what changes the pages shown. Swipes and autoScrollHandler
 * steps both reach setSelectedPoint through the page change listener, and a tap on a page with a
 * non-empty URL is reported by index to the OnItemClickListener.
 */
package com.veltavex.tools.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class LViewPager extends RelativeLayout {
    private ViewPager viewPager;
    private LinearLayout pointLayout;
    private View contentView;
    private List<View> pageViews;
    private ImagePagerAdapter adapter;
    /**
     * Scratch index used only by autoScrollHandler. It is re-read from the ViewPager before each
     * step, so a manual swipe sets where auto-scroll continues from.
     */
    private int currentPage;
    private Context context;
    private List<String> imageUrls;
    private ImageView pointView;
    /**
     * Moves to the next page every 3000 ms. Each handled message schedules the next one, so once
     * started the chain keeps running by itself until the view is detached.
     */
    private Handler autoScrollHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                currentPage = viewPager.getCurrentItem();
                currentPage++;
                // Wraps around: with 3 pages, current item 2 becomes 3, which equals the size, so
                // it resets to 0.
                if (currentPage == pageViews.size())
                    currentPage = 0;
                viewPager.setCurrentItem(currentPage);
            }
            // The next message is scheduled for every handled message, so the chain ends only when
            // pending messages are removed from the queue.
            autoScrollHandler.sendEmptyMessageDelayed(0, 3000);
        }
    };

    public LViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing first keeps a re-attach from starting a second chain alongside the first. With
        // no pages, nothing is scheduled.
        autoScrollHandler.removeMessages(0);
        if (!pageViews.isEmpty())
            autoScrollHandler.sendEmptyMessageDelayed(0, 3000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops every pending message, which ends the auto-scroll loop while the view is off
        // screen.
        autoScrollHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public void setImageUrl(List<String> urls) {
        // Null is ignored and the current pages stay. Any other list, even an empty one, is stored
        // as the same object and triggers a full rebuild.
        if (urls != null) {
            this.imageUrls = urls;
            updatePages();
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the index of the tapped page, which is its position in the URL list.
         */
        void onItemClick(int position);
    }

    // 重写click监听器, 接口,方便写入参数等
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onitem) {
        this.onItemClickListener = onitem;
    }

    private void initView() {
        // Inflates the layout with this view as parent and attaches it, so the returned
        // contentView is this layout and the lookups below find its children.
        contentView = LayoutInflater.from(context).inflate(R.layout.lviewpager_layout, this, true);
        viewPager = (ViewPager) contentView.findViewById(R.id.pic_viewpager);
        pointLayout = (LinearLayout) contentView.findViewById(R.id.point_viewgroup);

        // Both lists start empty so onAttachedToWindow and the adapter work before any URLs are
        // set.
        pageViews = new ArrayList<View>();
        imageUrls = new ArrayList<String>();

        // The adapter keeps this same list instance. createPageViews later clears and refills it
        // in place rather than replacing it.
        adapter = new ImagePagerAdapter(pageViews);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Highlights the dot whose index onPageSelected receives.
                setSelectedPoint(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void updatePages() {
        // Order matters here: pages and dots must exist before the adapter is notified, and the
        // loop below indexes into pageViews, which must already hold one view per URL.
        createPageViews();
        createPoints();
        adapter.notifyDataSetChanged();
        // Restarting the delay gives the rebuilt pages a full 3000 ms before the first automatic
        // move.
        autoScrollHandler.removeMessages(0);
        autoScrollHandler.sendEmptyMessageDelayed(0, 3000);

        for (int i = 0; i < imageUrls.size(); i++) {
            ImageView iv = (ImageView) pageViews.get(i).findViewById(R.id.iv_iamgeview);
            // Only pages with a non-empty URL get a click listener, but an image is still
            // requested for every entry, including null ones.
            if (imageUrls.get(i) != null && !imageUrls.get(i).equals(""))
                bindClickListener(iv, i);
            // A new ImageLoader2 is created for each image.
            new ImageLoader2(context).loadBannerImage(imageUrls.get(i), iv);
        }
    }

    private void bindClickListener(final ImageView iv, final int i) {
        // The index i is captured per page, so each listener reports its own position.
        iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(i);

            }
        });
    }

    /**
     * 创建viewpager对应的view
     */
    private void createPageViews() {
        LayoutInflater mInflate = LayoutInflater.from(context);
        pageViews.clear();
        for (int i = 0; i < imageUrls.size(); i++) {
            // Inflated with no parent. The adapter adds the view to the ViewPager when the page is
            // instantiated.
            View view = mInflate.inflate(R.layout.item_viewpager, null);
            pageViews.add(view);
        }
    }

    /**
     * 创建点点点
     */
    private void createPoints() {
        pointLayout.removeAllViews();
        for (int i = 0; i < imageUrls.size(); i++) {
            pointView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The 5 px left margin spaces the dots. The first dot starts with point1, the same
            // drawable setSelectedPoint uses for the selected page.
            params.setMargins(5, 0, 0, 0);
            pointView.setLayoutParams(params);
            if (i == 0) {
                pointView.setImageDrawable(getResources().getDrawable(R.mipmap.point1));
            } else {
                pointView.setImageDrawable(getResources().getDrawable(R.mipmap.point2));
            }
            pointLayout.addView(pointView);
        }
    }

    /**
     * 点点点的选择变化
     * @param index
     */
    private void setSelectedPoint(int index) {
        // Relies on the dots being in page order, one per page, as createPoints adds them. An
        // index past the last dot leaves every dot unselected.
        for (int i = 0; i < pointLayout.getChildCount(); i++) {
            ImageView iv = (ImageView) pointLayout.getChildAt(i);
            if (i == index) {
                iv.setImageDrawable(getResources().getDrawable(R.mipmap.point1));
            } else {
                iv.setImageDrawable(getResources().getDrawable(R.mipmap.point2));
            }
        }
    }

    /**
     * Serves the prebuilt views directly: each page object is the View itself, which is why
     * isViewFromObject compares by identity.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        private List<View> views;

        public ImagePagerAdapter(List<View> list) {
            this.views = list;
        }

        @Override
        public int getCount() {
            return views.size();

        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and re-instantiate every page, so
            // freshly inflated views replace the old ones.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view only from the container. It stays in pageViews, so instantiateItem
            // can add it again when the page returns.
            container.removeView((View) object);
        }

    }
}
