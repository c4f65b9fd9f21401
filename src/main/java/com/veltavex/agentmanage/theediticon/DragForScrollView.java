package com.veltavex.agentmanage.theediticon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that stands still while the DragGridView inside it drags an item, so the drag is
 * not taken over as a scroll.
 */
public class DragForScrollView extends ScrollView {

    private boolean dragging;

    public DragForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A drag began at the given grid position: stop scrolling until it ends. */
    public void onDragStart(int position) {
        dragging = true;
    }

    /** The drag ended at the given grid position: scrolling works again. */
    public void onDragEnd(int position) {
        dragging = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !dragging && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !dragging && super.onTouchEvent(ev);
    }
}
