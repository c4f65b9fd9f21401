/*
 * A small stand-in of MobTools' DeviceHelper for this app: getApplication() returns the running
 * Application, found the way the platform knows it (ActivityThread.currentApplication()).
 */
package com.mob.tools.utils;

import android.app.Application;

public class DeviceHelper {

    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
