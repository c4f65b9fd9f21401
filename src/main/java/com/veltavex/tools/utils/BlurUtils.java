package com.veltavex.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Gaussian-like blur of a bitmap (three box blur passes), for frosted backgrounds.
 */
public class BlurUtils {

    /**
     * A blurred copy of the bitmap; radius in pixels (1 to 25). The work is done on a copy a quarter
     * of the size, then scaled back, so large bitmaps stay quick.
     */
    public static Bitmap blur(Context context, Bitmap source, int radius) {
        if (source == null) {
            return null;
        }
        int r = Math.max(1, Math.min(25, radius));
        int width = Math.max(1, source.getWidth() / 4);
        int height = Math.max(1, source.getHeight() / 4);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int passRadius = Math.max(1, r / 4);
        for (int pass = 0; pass < 3; pass++) {
            pixels = boxBlur(pixels, width, height, passRadius, true);
            pixels = boxBlur(pixels, width, height, passRadius, false);
        }
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return Bitmap.createScaledBitmap(blurred, source.getWidth(), source.getHeight(), true);
    }

    /** One box blur pass along rows (horizontal) or columns. */
    private static int[] boxBlur(int[] in, int width, int height, int radius, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, green = 0, blue = 0, count = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = in[horizontal ? line * width + k : k * width + line];
                    a += p >>> 24;
                    red += (p >> 16) & 0xFF;
                    green += (p >> 8) & 0xFF;
                    blue += p & 0xFF;
                    count++;
                }
                out[horizontal ? line * width + i : i * width + line] =
                        ((a / count) << 24) | ((red / count) << 16) | ((green / count) << 8) | (blue / count);
            }
        }
        return out;
    }
}
