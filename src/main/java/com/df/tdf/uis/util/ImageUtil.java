/*
 * Image and signing helpers. decodeSampledBitmap shrinks a file image by a whole-number sample
 * size, then runs compressToLimit, which lowers JPEG quality until the data is at most about 100
 * KB. encodeBase64 turns a bitmap into unwrapped Base64 JPEG text. signParams builds a key=value&
 * string from a map, appends the stored df_sin_key entry and returns its lowercase 32-character
 * MD5 through md5 and digestToHex.
 */
package com.df.tdf.uis.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.Map;

/**
 * 功能: 压缩图片
 */

public class ImageUtil {

    // 按文件名排序及筛选文件/目录（创建后未使用）
    static {
        new Comparator<File>() {
            @Override
            public int compare(File file, File file1) {
                return file.getName().toLowerCase().compareTo(file1.getName().toLowerCase());
            }
        };
        new FileFilter() {
            @Override
            public boolean accept(File file) {
                String tmp = file.getName();
                return file.isFile() && !tmp.startsWith(".");
            }
        };
        new FileFilter() {
            @Override
            public boolean accept(File file) {
                String tmp = file.getName();
                return file.isDirectory() && !tmp.startsWith(".");
            }
        };
    }

    /**
     * 对图片进行压缩，不能为null
     * @param bitmap
     * @return
     */
    public static Bitmap compressToLimit(Bitmap bitmap) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            if (null != bitmap) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            }
            // Quality runs 100, 100, 90 and on down to 0, since the first pass repeats the initial
            // quality; the loop ends once size/1024 is at most 100, that is below 103424 bytes, or
            // after quality 0.
            int options = 100;
            while (baos.toByteArray().length / 1024 > 100 && options >= 0) { // 循环判断如果压缩后图片是否大于X kb,大于继续压缩
                baos.reset();// 重置baos即清空baos
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options -= 10;// 每次都减少10
            }
            // Decodes the last compressed bytes into a new bitmap; any exception is printed and
            // gives null.
            Bitmap compreBitmap=BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);// 把压缩后的数据baos存放到ByteArrayInputStream中
            return compreBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * 生成32位md5码，不能为null
     * @return md5
     */
    public static String md5(String string) {
        try {
            MessageDigest md5Digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so for non-ASCII text the digest depends
            // on it.
            md5Digest.update(string.getBytes());
            String tmpStr = digestToHex(md5Digest);
            return tmpStr;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Returns null only when the MD5 algorithm is unavailable.
        return null;
    }

    private static String digestToHex(MessageDigest digest) {
        StringBuilder builder = new StringBuilder();
        for (byte b : digest.digest()) {
            // Each byte gives its high then low nibble as one hex digit, keeping leading zeros and
            // masking sign bits: 0x0A gives 0a and -1 gives ff, so 16 MD5 bytes make 32 lowercase
            // characters.
            builder.append(Integer.toHexString((b >> 4) & 0xf));
            builder.append(Integer.toHexString(b & 0xf));
        }
        return builder.toString();
    }
    /**
     * 计算出签名数据,不能为null
     * @param params
     * @return
     */
    public static String signParams(Map<String, Object> params) {
        StringBuilder stringBuilder = new StringBuilder();
        if (params != null && params.size() > 0) {
            // Keys are read in the map's iteration order; callers pass TreeMaps, so the order is
            // ascending.
            for (String key : params.keySet()) {
                String value = params.get(key).toString();
                // Empty values are left out entirely, key and all.
                if (!TextUtils.isEmpty(value)) {
                    stringBuilder.append(key);
                    stringBuilder.append("=");
                    stringBuilder.append(value);
                    stringBuilder.append("&");
                }
            }
        }
        // The stored sign key always comes last with no trailing &, so {a=1, b=} gives a=1&key=K.
        stringBuilder.append("key=" + ConfigPrefs.getConfig("df_sin_key", "", ContrllerApi.getContext()));
        //生成md5
        String signData = md5(stringBuilder.toString());
        return signData;
    }

    public static Bitmap decodeSampledBitmap(String path) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        // The first decode reads only width and height, without allocating pixels.
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, op);
        // Calculate inSampleSize
        op.inJustDecodeBounds = false;
        float hh = 800f;
        float ww = 480f;
        int be = 1;
        int h = op.outHeight;
        int w = op.outWidth;
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        //如果宽度大的话根据宽度固定大小缩放
        if (w >= h && w > ww) {
            be = (int) (op.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (op.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        op.inSampleSize = be;// 设置缩放比例
        // 开始压缩图片，注意此时已经把options.inJustDecodeBounds 设回false了
        Bitmap bitmap = BitmapFactory.decodeFile(path, op);
        // 压缩好比例大小后再进行质量压缩
        Bitmap bt = compressToLimit(bitmap);
        return bt;
    }

    public static String encodeBase64(Bitmap bitmap){
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        if (null != bitmap) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bs);
        }
        byte[] byteArray = bs.toByteArray();
        // NO_WRAP gives one line without breaks; a null bitmap yields empty text.
        String encode = Base64.encodeToString(byteArray,Base64.NO_WRAP);
        return encode;
    }

}
