/*
 * A small stand-in of the BGASwipeItemLayout library (cn.bingoogolapple.swipeitemlayout) for this
 * app: a RelativeLayout used as the root of list items. Its last child is the top (content) view;
 * the first child holds the hidden actions, placed at the right end under the top view. Dragging
 * the top view to the left reveals the actions, and releasing opens or closes it; closeWithAnim()
 * closes it. The delegate is told when opening starts, when the item has opened and has closed.
 */
package cn.bingoogolapple.swipeitemlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

public class BGASwipeItemLayout extends RelativeLayout {

    public interface BGASwipeItemLayoutDelegate {
        /** The item has opened. */
        void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout);

        /** The item has closed. */
        void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout);

        /** The item starts opening. */
        void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout);
    }

    private final int mTouchSlop;
    private BGASwipeItemLayoutDelegate mDelegate;
    private boolean mOpened;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    private float mStartTranslation;

    public BGASwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(BGASwipeItemLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    /** Closes the item (animated). */
    public void closeWithAnim() {
        settle(false);
    }

    private View top() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    private int range() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragging || startDrag(ev);
            default:
                mDragging = false;
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View top = top();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging || startDrag(ev)) {
                    float x = Math.max(-range(), Math.min(0, mStartTranslation + ev.getX() - mDownX));
                    if (top != null) {
                        top.setTranslationX(x);
                    }
                    return true;
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    settle(top != null && -top.getTranslationX() > range() / 2f);
                    return true;
                }
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void down(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mDragging = false;
        View top = top();
        mStartTranslation = top != null ? top.getTranslationX() : 0;
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        if (top() == null || range() == 0 || Math.abs(dx) <= mTouchSlop
                || Math.abs(dx) <= Math.abs(ev.getY() - mDownY)) {
            return false;
        }
        mDragging = true;
        // The moves now belong to this item: no parent scrolls, no child stays pressed.
        getParent().requestDisallowInterceptTouchEvent(true);
        setPressed(false);
        cancelLongPress();
        if (!mOpened && dx < 0 && mDelegate != null) {
            mDelegate.onBGASwipeItemLayoutStartOpen(this);
        }
        return true;
    }

    /** Slides the top view open or closed; the delegate is told once the slide ends. */
    private void settle(final boolean open) {
        View top = top();
        if (top == null) {
            return;
        }
        final boolean changed = open != mOpened;
        mOpened = open;
        top.animate().translationX(open ? -range() : 0).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (changed && mDelegate != null && mOpened == open) {
                    if (open) {
                        mDelegate.onBGASwipeItemLayoutOpened(BGASwipeItemLayout.this);
                    } else {
                        mDelegate.onBGASwipeItemLayoutClosed(BGASwipeItemLayout.this);
                    }
                }
            }
        });
    }
}
