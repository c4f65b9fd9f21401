/*
 * Keeps SDK settings as strings in one private SharedPreferences file, opened on first use and
 * cached for every later call.
 */
package com.df.tdf.uis.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 功能:config的保存与获取
 *
 */

public class ConfigPrefs {

    private static SharedPreferences prefs = null;
    private static String prefsName = "df_config";

    public synchronized static SharedPreferences getPrefs(Context context) {
        // Synchronized lazy init opens the file once from the application context, so no Activity
        // is held; later context arguments are ignored.
        if (prefs == null)
            prefs = context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs;
    }


    public static void putConfig(String key, String value,Context context) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static String getConfig(String key, String defValue,Context context) {
        return getPrefs(context).getString(key, defValue);
    }

}
