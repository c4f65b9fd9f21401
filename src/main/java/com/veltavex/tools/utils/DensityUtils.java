/*
 * Converts density-independent pixels to pixels using the system display metrics, with no Context
 * needed.
 */
package com.veltavex.tools.utils;

import android.content.res.Resources;
import android.util.TypedValue;

public class DensityUtils {

    // 异常对象只被创建，并未抛出
    static {
        Resources.getSystem().getDisplayMetrics();
        new RuntimeException("Context is null , pulese call Kits onCreate() in application onCreate()");
    }

    public static int dpToPx(float dpValue) {
        // The float result is truncated, so 1 dp at density 1.5 gives 1 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }
}
