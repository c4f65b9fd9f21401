package com.veltavex.tools.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.agent.callback.ScrollChangedListener;

/**
 * A ScrollView that reports its scroll position to a ScrollChangedListener.
 */
public class ObservableScrollView extends ScrollView {

    private ScrollChangedListener scrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollChangedListener listener) {
        this.scrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
