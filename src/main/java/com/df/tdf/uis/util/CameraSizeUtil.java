package com.df.tdf.uis.util;

import android.graphics.Point;
import android.hardware.Camera;

import java.util.List;

/** Picks the camera preview size that best fits the screen. */
public class CameraSizeUtil {

    /**
     * The supported preview size (landscape width x height) whose shape is closest to the
     * screen's, the larger one on a tie, no larger than the screen; the current preview size if
     * none fits.
     */
    public static Point getBestPreviewSize(Camera.Parameters parameters, Point screen) {
        int screenLong = Math.max(screen.x, screen.y);
        int screenShort = Math.min(screen.x, screen.y);
        double screenRatio = screenShort == 0 ? 0 : (double) screenLong / screenShort;
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                int longSide = Math.max(size.width, size.height);
                int shortSide = Math.min(size.width, size.height);
                if (shortSide == 0 || longSide > screenLong || shortSide > screenShort) {
                    continue;
                }
                double diff = Math.abs((double) longSide / shortSide - screenRatio);
                if (best == null || diff < bestDiff - 0.001
                        || (Math.abs(diff - bestDiff) <= 0.001 && size.width * size.height > best.width * best.height)) {
                    best = size;
                    bestDiff = diff;
                }
            }
        }
        if (best == null) {
            best = parameters.getPreviewSize();
        }
        return new Point(best.width, best.height);
    }
}
