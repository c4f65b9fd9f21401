/*
 * Tells whether the device runs API level 9 (Gingerbread) or newer.
 */
package com.df.tdf.uis.util;

import android.os.Build;

public final class SdkVersionChecker {

    public static boolean isGingerbreadOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }
}
