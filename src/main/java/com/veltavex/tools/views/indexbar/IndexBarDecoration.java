/*
 * Reserves a header band above every item that starts a new tag group, paints those bands in
 * onDraw, and in onDrawOver paints one more band at the top for the first visible item's tag.
 * startsGroup finds group starts by comparing each item's suspension tag with the one before it,
 * so datas must be the list in adapter order, already sorted. datas is read on every layout and
 * draw pass, so setDatas takes effect on the next one.
 */
package com.veltavex.tools.views.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * Letter headers in a list sorted by IndexBar: a header above the first item of each letter, and
 * the current letter's header pinned at the top while scrolling.
 */
public class IndexBarDecoration extends RecyclerView.ItemDecoration {

    private List<? extends BaseIndexBean> datas;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int headerHeight;
    private final int textLeft;

    public IndexBarDecoration(Context context, List<? extends BaseIndexBean> datas) {
        this.datas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        // Band height and text inset in pixels; for example, 30 dp is 90 px at density 3.
        headerHeight = (int) (30 * density);
        textLeft = (int) (15 * density);
        backgroundPaint.setColor(Color.parseColor("#F2F2F2"));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public IndexBarDecoration setDatas(List<? extends BaseIndexBean> datas) {
        this.datas = datas;
        return this;
    }

    private boolean startsGroup(int position) {
        if (datas == null || position < 0 || position >= datas.size()) {
            return false;
        }
        BaseIndexBean bean = datas.get(position);
        // Items that hide suspension or have no tag never start a group.
        if (!bean.isShowSuspension() || bean.getSuspensionTag() == null || bean.getSuspensionTag().isEmpty()) {
            return false;
        }
        // An item starts a group when it is the first item or its tag differs from the previous
        // item's.
        return position == 0 || !bean.getSuspensionTag().equals(datas.get(position - 1).getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, startsGroup(position) ? headerHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (startsGroup(position)) {
                // The band fills the room getItemOffsets left above the item, ending at the item's
                // top margin.
                int bottom = child.getTop() - params.topMargin;
                drawHeader(c, parent, bottom - headerHeight, bottom, datas.get(position).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (datas == null || datas.isEmpty() || !(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        // The pinned header follows the first visible item, since its group is the one at the top
        // of the list.
        if (first < 0 || first >= datas.size() || !datas.get(first).isShowSuspension()) {
            return;
        }
        String tag = datas.get(first).getSuspensionTag();
        if (tag == null || tag.isEmpty()) {
            return;
        }
        int top = parent.getPaddingTop();
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(first);
        // Push-up: when the next item has another tag and the first visible item's bottom is above
        // the band's lower edge, the band moves up with that item. With a 90 px band, no top
        // padding and that bottom at 60, top becomes -30 and the band spans -30 to 60, so the next
        // header appears to push it out.
        if (holder != null && first + 1 < datas.size() && !tag.equals(datas.get(first + 1).getSuspensionTag())) {
            int childBottom = holder.itemView.getBottom();
            if (childBottom < top + headerHeight) {
                top = childBottom - headerHeight;
            }
        }
        drawHeader(c, parent, top, top + headerHeight, tag);
    }

    private void drawHeader(Canvas c, RecyclerView parent, int top, int bottom, String tag) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom, backgroundPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Finds the band's vertical centre, corrected by the font metrics because ascent is
        // negative.
        float baseline = (top + bottom) / 2f - (metrics.ascent + metrics.descent) / 2;
        c.drawText(tag, parent.getPaddingLeft() + textLeft, baseline, textPaint);
    }
}
