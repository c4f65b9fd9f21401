/*
 * A small stand-in of the BGABaseAdapter library (cn.bingoogolapple.baseadapter) for this app:
 * a divider item decoration drawn below each item but the last, either a thin grey line or a
 * given drawable (at its own height).
 */
package cn.bingoogolapple.baseadapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BGADivider extends RecyclerView.ItemDecoration {
    private final int mDrawableRes;
    private Drawable mDivider;

    private BGADivider(int drawableRes) {
        mDrawableRes = drawableRes;
    }

    /** A thin grey line. */
    public static BGADivider newShapeDivider() {
        return new BGADivider(0);
    }

    /** The given drawable resource. */
    public static BGADivider newDrawableDivider(int drawableRes) {
        return new BGADivider(drawableRes);
    }

    private Drawable divider(RecyclerView parent) {
        if (mDivider == null) {
            mDivider = mDrawableRes != 0 ? ContextCompat.getDrawable(parent.getContext(), mDrawableRes) : null;
            if (mDivider == null) {
                mDivider = new ColorDrawable(0xFFE5E5E5);
            }
        }
        return mDivider;
    }

    private int height(RecyclerView parent) {
        int h = divider(parent).getIntrinsicHeight();
        return h > 0 ? h : Math.max(1, Math.round(parent.getResources().getDisplayMetrics().density / 2));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean last = position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : height(parent));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Drawable divider = divider(parent);
        int height = height(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            int top = child.getBottom() + Math.round(child.getTranslationY());
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height);
            divider.draw(c);
        }
    }
}
