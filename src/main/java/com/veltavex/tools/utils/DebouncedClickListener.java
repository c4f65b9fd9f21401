/*
 * Base click listener that passes a click to onSingleClick only when at least 1000 ms have passed
 * since the last click it passed on.
 */
package com.veltavex.tools.utils;

import android.view.View;

/**
 * 防抖动
 * 1.适用于绑定在onClick实现的方法中，在1000毫秒之内不能连续点击
 */
public abstract class DebouncedClickListener implements View.OnClickListener {


    /**
     * Static, so every instance shares this one time: a click passed on by any button blocks
     * clicks on all the others for 1000 ms.
     */
    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        long curClickTime = System.currentTimeMillis();
        if(curClickTime - lastClickTime >= 1000) {
            lastClickTime = curClickTime;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);

}
