/*
 * Reserves room after every laid-out item in getItemOffsets and paints the divider drawable into
 * that room in onDraw. Both use the drawable's intrinsic height for the vertical orientation, and
 * its intrinsic width for any other orientation value. The drawable is chosen once, in the
 * constructor.
 */
package com.veltavex.tools.views.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A thin divider between the items of a RecyclerView: under each row for a vertical list
 * (orientation 1, LinearLayoutManager.VERTICAL), right of each item for a horizontal one (0). The
 * line is the theme's list divider, or a 1 px light grey line when the theme has none.
 */
public class RecyclerDividerDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final Drawable divider;
    private final int orientation;

    public RecyclerDividerDecoration(Context context, int orientation) {
        this.orientation = orientation;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable themed = a.getDrawable(0);
        // The TypedArray is recycled once the drawable has been read from it.
        a.recycle();
        // A ColorDrawable reports no intrinsic size of its own. The fallback therefore overrides
        // both sizes to 1 px, which getItemOffsets and onDraw need in order to reserve and draw a
        // visible line.
        if (themed == null || themed.getIntrinsicHeight() <= 0) {
            ColorDrawable line = new ColorDrawable(Color.parseColor("#E5E5E5")) {
                @Override
                public int getIntrinsicHeight() {
                    return 1;
                }

                @Override
                public int getIntrinsicWidth() {
                    return 1;
                }
            };
            themed = line;
        }
        this.divider = themed;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL) {
                // The line starts just below the item's bottom margin and spans the list's width
                // inside its padding, matching the space getItemOffsets added under the item.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + divider.getIntrinsicHeight());
            } else {
                // In the horizontal case the divider is a column after the right margin, spanning
                // the list's height inside its padding.
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + divider.getIntrinsicWidth(),
                        parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == VERTICAL) {
            // Every item gets this offset, the last one included, so the list also ends with a
            // divider.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
