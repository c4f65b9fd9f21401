package com.veltavex.tools.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import photo.util.PhotoUtils;

/**
 * Photo handling before upload or display: decode a camera file scaled down to a pixel budget
 * (callers pass 1920 x 1080 = 2073600), re-compress a bitmap to a small JPEG, and save pictures to
 * the phone's album.
 */
public class ImageCompressUtils {

    /** Largest JPEG size, in bytes, that compressBitmap aims for. */
    private static final int MAX_BYTES = 200 * 1024;

    /**
     * Decodes the image file with a sample size that keeps it within maxPixels pixels and turns it
     * upright by its EXIF orientation. Null when the file cannot be decoded.
     */
    public static Bitmap compress(File file, long maxPixels) {
        if (file == null || !file.exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        if (options.outWidth > 0 && options.outHeight > 0) {
            while ((long) (options.outWidth / sample) * (options.outHeight / sample) > maxPixels) {
                sample *= 2;
            }
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        int degrees = exifDegrees(file.getAbsolutePath());
        return degrees == 0 ? bitmap : rotate(bitmap, degrees);
    }

    /** compress(file, maxPixels) re-compressed and written to a cache file; null on failure. */
    public static File compressFile(File file, long maxPixels) {
        String path = compressImage(file, maxPixels);
        return path == null ? null : new File(path);
    }

    /** compress(file, maxPixels) re-compressed and written to a cache file; its path, or null. */
    public static String compressImage(File file, long maxPixels) {
        Bitmap bitmap = compress(file, maxPixels);
        if (bitmap == null) {
            return null;
        }
        String path = PhotoUtils.generateCacheFilePath();
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(toJpeg(bitmap));
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Re-compresses the bitmap as JPEG, lowering the quality until it fits in about 200 KB (or the
     * quality reaches 10), and decodes the result. Null in, null out.
     */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        byte[] jpeg = toJpeg(bitmap);
        return BitmapFactory.decodeStream(new ByteArrayInputStream(jpeg));
    }

    /** The image file decoded within 1920 x 1080 pixels and re-compressed. */
    public static Bitmap compressBitmap(File file) {
        return compressBitmap(compress(file, 1920L * 1080));
    }

    /** Turns a portrait picture (higher than wide) by 90 degrees, so card photos lie landscape. */
    public static Bitmap rotate(Bitmap bitmap) {
        if (bitmap == null || bitmap.getHeight() <= bitmap.getWidth()) {
            return bitmap;
        }
        return rotate(bitmap, 90);
    }

    /** Decodes the image file at path; null when it cannot be read. */
    public static Bitmap loadBitmap(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as name.jpg into the public Pictures folder and has the media scanner add it
     * to the album. Returns whether it was written; a toast tells the user (also when called off
     * the main thread).
     */
    public static boolean saveToAlbum(final Activity activity, Bitmap bitmap, String name) {
        boolean saved = writeToAlbum(activity, bitmap, name);
        final String message = saved ? "图片已保存到相册" : "图片保存失败";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
        return saved;
    }

    /** saveToAlbum without the toast. */
    static boolean writeToAlbum(Activity activity, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return false;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, name + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()},
                new String[]{"image/jpeg"}, null);
        return true;
    }

    /** Draws the view into a bitmap and saves it to the album as name.jpg. */
    public static boolean saveViewImage(View view, String name, Activity activity) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return saveToAlbum(activity, null, name);
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return saveToAlbum(activity, bitmap, name);
    }

    private static byte[] toJpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_BYTES && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    private static Bitmap rotate(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static int exifDegrees(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
