/*
 * Shows or hides the soft keyboard through InputMethodManager and skips the call if the service is
 * unavailable.
 */
package com.veltavex.tools.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftInputUtils{
    /**唤起软件盘**/
    public static void toggleSoftInput(Context context){
        InputMethodManager imm=(InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm!=null){
            // The flag SHOW_FORCED keeps the keyboard up until it is explicitly hidden. Because
            // this is a toggle, the call hides the keyboard if it is already shown.
            imm.toggleSoftInput(0,imm.SHOW_FORCED);
        }
    }

    /**隐藏软件盘**/
    public static void hideSoftInput(Context context, View view){
        InputMethodManager immHide=(InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(immHide!=null){
            immHide.hideSoftInputFromWindow(view.getWindowToken(),0);
        }
    }
}
