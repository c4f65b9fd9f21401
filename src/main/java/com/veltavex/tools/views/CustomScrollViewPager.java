/*
 * A ViewPager whose swipe paging can be turned off through setPagingEnabled. When paging is off,
 * onInterceptTouchEvent and onTouchEvent return false, so the pager neither takes nor handles
 * swipes and touches still reach its children. dispatchTouchEvent calls super in either state.
 */
package com.veltavex.tools.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomScrollViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public CustomScrollViewPager(Context context) {
        super(context);
    }

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (this.pagingEnabled)
            return super.onTouchEvent(ev);
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (this.pagingEnabled)
            return super.onInterceptTouchEvent(ev);
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (this.pagingEnabled)
            return super.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);

    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

}
