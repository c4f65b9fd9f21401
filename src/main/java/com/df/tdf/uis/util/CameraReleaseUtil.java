package com.df.tdf.uis.util;

import android.hardware.Camera;

/** Hands the camera back to the system. */
public class CameraReleaseUtil {

    public static void release(Camera camera) {
        if (camera == null) {
            return;
        }
        try {
            camera.release();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
