package com.veltavex.tools.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Pictures for web pages: a local file as Base64 (to hand to a page's JavaScript), and saving a
 * page's picture to the album.
 */
public class ImageDownloadUtils {

    /** The file's bytes as Base64 without line breaks; "" when the file cannot be read. */
    public static String toBase64(String path) {
        if (path == null || !new File(path).isFile()) {
            return "";
        }
        try {
            InputStream in = new FileInputStream(path);
            byte[] bytes = readAll(in);
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Downloads the picture at url and saves it to the album; true when it was saved. Blocks while
     * downloading, so call it off the main thread (a page's JavaScript bridge runs on its own).
     */
    public static boolean saveImage(String url, Activity activity) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        Bitmap bitmap;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            InputStream in = connection.getInputStream();
            byte[] bytes = readAll(in);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap != null && ImageCompressUtils.writeToAlbum(activity, bitmap, "img_" + System.currentTimeMillis());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
