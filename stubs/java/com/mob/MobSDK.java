/*
 * A small stand-in of MobTools' MobSDK for this app: init(Context) keeps the running Application,
 * which DeviceHelper.getApplication() hands back. It sends nothing off this machine.
 */
package com.mob;

import android.app.Application;
import android.content.Context;

public class MobSDK {
    private static volatile Context context;

    /** Called once by the Application, in its onCreate. */
    public static void init(Context context) {
        MobSDK.context = context instanceof Application ? context : context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
