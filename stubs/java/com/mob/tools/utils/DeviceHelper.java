/*
 * A small stand-in of MobTools' DeviceHelper for this app: getApplication() returns the
 * Application given to MobSDK.init(Context), or null before that call.
 */
package com.mob.tools.utils;

import android.app.Application;

import com.mob.MobSDK;

public class DeviceHelper {

    public static Application getApplication() {
        return (Application) MobSDK.getContext();
    }
}
