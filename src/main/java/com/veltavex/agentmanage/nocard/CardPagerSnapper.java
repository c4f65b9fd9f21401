/*
 * Gives a horizontal RecyclerView a paged card effect. Scroll deltas are summed into scrollOffset,
 * and the current page is derived from that offset and the item width. The heights of the current
 * card and its neighbours are then scaled by how far the scroll has moved from the page start. The
 * width is read in a posted runnable, and page and scale updates are skipped until it is set.
 * Snapping is switched off when scrolling stops at the first or last card.
 */
package com.veltavex.agentmanage.nocard;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavex.tools.utils.DensityUtils;

/**
 * 无卡购二维码滑动
 *
 */
public class CardPagerSnapper {
    private RecyclerView recyclerView;

    /**
     * Neighbours at rest are drawn at 0.90 of their height, and the centre card shrinks toward
     * this value as it is scrolled away.
     */
    private float minScale = 0.90f;  //差item的缩放比例

    /**
     * Both 15 values are dp; summed and doubled, they take 60 dp off the RecyclerView width to
     * give pageSize.
     */
    private int horizontalMargin = 15;

    private int horizontalPadding = 15;

    private int scrollOffset;    // Positive offset indicates scrolling right (move pages left),
    //   negative value indicates scrolling left (move pages right)

    private int currentPage;   //当前item的位置

    private int pageSize;        // Size of one page(not including page margin) in pixels. Depends on RecyclerView size.

    private int itemSize;

    private int recyclerWidth;

    private Context context;

    private CardGuoSnapHelper snapHelper = new CardGuoSnapHelper();

    public void attachToRecyclerView(RecyclerView mRecyclerView) {
        recyclerView = mRecyclerView;
        context = recyclerView.getContext();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    // Stopping idle at offset 0 or at the last card's offset turns
                                    // snapping off; with 5 cards 300 px wide, the last offset is
                                    // 1200. Any other state turns snapping back on.
                                    snapHelper.snapDisabled = scrollOffset == 0 || scrollOffset == getOffsetForPosition(mRecyclerView.getAdapter().getItemCount() - 1);
                                } else {
                                    snapHelper.snapDisabled = false;
                                }
                            }

                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                // scrollOffset is the only record of position and is built only
                                // from these dx values.
                                scrollOffset += dx;
                                updateCurrentPage();
                                updateItemScale();
                            }
                        }
        );

        initPageSize();

        snapHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Init page size(see pageSize) to arrange page scaling in scroll callbacks
     */

    private void initPageSize() {
        // getWidth is 0 before layout, so the size is read in a runnable posted to run later.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerWidth = recyclerView.getWidth();
                pageSize = recyclerWidth -
                        DensityUtils.dpToPx((horizontalMargin + horizontalPadding) * 2);
               itemSize=pageSize;
               recyclerView.smoothScrollToPosition(currentPage);
               updateItemScale();
            }
        });
    }

    public void setCurrentPage(int currentItemPos) {
        currentPage= currentItemPos;
    }

    private int getOffsetForPosition(int destPos) {
        return itemSize * destPos;
    }

    private void updateCurrentPage() {
        if (itemSize <= 0) return;     // Initial page size is unknown

        // The page changes only after the offset moves a whole item from the current page start.
        // With itemSize 300 and page 0, offset 310 gives page 310/300 = 1, while 290 keeps page 0.
        if (Math.abs(scrollOffset - currentPage * itemSize) >= itemSize){
            currentPage = scrollOffset/itemSize ;
        }
    }

    /**
     * Update vertical scale(scaleY) of item Views according to scroll offset
     */

    private void updateItemScale() {
        if (itemSize <= 0) return;     // Initial page size is unknown
        final int offset = scrollOffset - currentPage * itemSize;
        // This is the fraction of an item moved since the page start, floored at 0.0001. An offset
        // of 150 out of 300 gives 0.5, so the centre scales to 1 - 0.1 * 0.5 = 0.95 and the
        // neighbours to 0.9 + 0.1 * 0.5 = 0.95.
        final float scale = (float) Math.max(Math.abs(offset) * 1d / itemSize, 0.0001);
        
        View leftView = null;
        View centerVewi = null;
        View rightView = null;
        // Neighbours are looked up only where such positions exist, and findViewByPosition can
        // still give null for views not laid out, hence the null checks below.
        if (currentPage > 0) {
            leftView = recyclerView.getLayoutManager().findViewByPosition(currentPage - 1);
        }
        centerVewi = recyclerView.getLayoutManager().findViewByPosition(currentPage);
        if (currentPage < recyclerView.getAdapter().getItemCount() - 1) {
            rightView = recyclerView.getLayoutManager().findViewByPosition(currentPage + 1);
        }

        // Depending on scroll offset how we scale main and side views
        if (leftView != null) {
            leftView.setScaleY(minScale + (1 - minScale) * scale);
        }
        if (centerVewi != null) {
            centerVewi.setScaleY(1 + (minScale - 1) * scale);
        }
        if (rightView != null) {
            rightView.setScaleY(minScale + (1 - minScale) * scale);
        }


    }
}
