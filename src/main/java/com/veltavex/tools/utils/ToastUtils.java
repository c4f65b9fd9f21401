/*
 * Reuses one static Toast for every message, so a new call replaces the text of the current toast
 * instead of queueing another.
 */
package com.veltavex.tools.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private static Context appContext;

    private static Toast toast;

    /**
     * Must run before show(String) if no toast has been created yet, since that overload has no
     * context of its own. A null context throws IllegalArgumentException.
     */
    public static void init(Context context){
        if (context == null ){
            throw new IllegalArgumentException("context cannot be null.");
        }else{
            // 保存Application级别的Context
            appContext = context.getApplicationContext();
        }
    }
    public static void show(Context context, String message){
        if (toast == null) {
            // The static toast holds the first caller's application context. Later calls reuse that toast
            // and ignore their context.
            toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }

    /**
     * The int is a string resource id, which Toast resolves.
     */
    public static void show(Context context, int message){
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }
    public static void show(String message){
        if (toast == null) {
            toast = Toast.makeText(appContext, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }
}
