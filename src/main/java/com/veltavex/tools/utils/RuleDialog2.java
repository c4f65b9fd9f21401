package com.veltavex.tools.utils;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The rules notice of an activity screen: a dialog with the given title and a button that closes it;
 * it shows as soon as it is constructed.
 */
public class RuleDialog2 {

    public RuleDialog2(Context context, String title) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setPositiveButton("我知道了", null)
                .show();
    }
}
