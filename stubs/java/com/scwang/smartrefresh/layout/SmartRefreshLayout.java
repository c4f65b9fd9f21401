/*
 * A small stand-in of the SmartRefreshLayout library (com.scwang.smartrefresh.layout) for this app:
 * the app only inflates it around its content and shows or hides it, so it is a plain container.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout {

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
