/*
 * Decodes an image file into a downscaled, EXIF-rotated bitmap, writes it as a JPEG into one fixed
 * folder under external storage, and returns the written path; it can also wipe that folder.
 * cacheScaledImage and cacheScaledImageNamed run decodeScaledBitmap, then saveBitmap or
 * saveBitmapNamed. Those take their target path from generateCacheFilePath or buildNamedCachePath,
 * both rooted at getCacheDirectory. The save methods recycle the bitmap they are given on success,
 * so callers must not reuse it afterwards. clearCache removes the whole folder through
 * deleteRecursive.
 */
package photo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;

import me.iwf.photopicker.R;

public class PhotoUtils {
    /**
     * 递归删除文件夹
     *
     * @param file File or directory to be deleted
     */
    public static void deleteRecursive(File file) {
        // Files are deleted directly; a path that is neither a file nor a directory, such as a
        // missing one, is left alone, and delete results are ignored.
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            // listFiles returns null on an I/O error, so an unreadable or empty directory is
            // deleted at once.
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }

            for (File childFile : childFiles) {
                deleteRecursive(childFile);
            }
            // The directory goes last because delete fails on a directory that still has children.
            file.delete();
        }
    }

    public static String cacheScaledImage(String bitMapUrl, Context context) {
        // Passes 480 as height and 800 as width; tab true means the saved JPEG uses quality 60,
        // and null comes back when writing fails.
        Bitmap bp = decodeScaledBitmap(bitMapUrl, 480, 800, context);
        String cacheurl = saveBitmap(bp, true);
        return cacheurl;

    }

    //带图片名的缓存图片
    public static String cacheScaledImageNamed(String bitMapUrl, String imageName, Context context) {
        // An empty imageName falls back to a timestamped file name, as in cacheScaledImage.
        Bitmap bp = decodeScaledBitmap(bitMapUrl, 480, 800, context);
        String cacheurl = saveBitmapNamed(bp, true, imageName);
        return cacheurl;

    }

    /**
     * tab true writes JPEG quality 60 and false writes quality 100; on success the input bitmap is
     * recycled and the path returned, and on any exception the partial file is deleted and null
     * returned.
     */
    public static String saveBitmap(Bitmap photo, boolean tab) {
        //将图片保持到缓存目录
        String cacheFile = generateCacheFilePath();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(cacheFile);
            if (tab) {
                photo.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            } else {
                photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            fos.flush();
            fos.close();
            // Recycling frees the pixel memory at once; the caller's bitmap is unusable
            // afterwards.
            if (photo != null && !photo.isRecycled()) {
                photo.recycle();
                System.gc();
            }
            return cacheFile;
        } catch (Exception e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            // Removes whatever was partly written, so a failed save leaves no file behind.
            new File(cacheFile).delete();
        }
        return null;
    }

    //带图片名的缓存图片
    public static String saveBitmapNamed(Bitmap photo, boolean tab, String imageName) {
        //将图片保持到缓存目录
        String cacheFile;
        //如果imageName为空，就用默认生成文件名方式
        if (TextUtils.isEmpty(imageName)) {
           cacheFile = generateCacheFilePath();
        }
        //imageName 不为空时，以imageName命名
        else {
            // The name gets a .png suffix as given, so a file already saved under that name is
            // overwritten.
            cacheFile = buildNamedCachePath(imageName);
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(cacheFile);
            if (tab) {
                photo.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            } else {
                photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            fos.flush();
            fos.close();
            if (photo != null && !photo.isRecycled()) {
                photo.recycle();
                System.gc();
            }
            return cacheFile;
        } catch (Exception e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            new File(cacheFile).delete();
        }
        return null;
    }

    //生成缓存文件路径
    public static String generateCacheFilePath() {
        // The name is the current time down to milliseconds, so two saves in the same millisecond
        // get the same path and the later one overwrites the earlier.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String name = formatter.format(System.currentTimeMillis()) + ".png";
        String pathUrl = getCacheDirectory();
        File newfile = new File(pathUrl);
        // Creates the folder tree on first use; if mkdirs fails, the later FileOutputStream throws
        // and the save returns null.
        if (!newfile.exists() && !newfile.isDirectory()) {
            newfile.mkdirs();
        }
        // getCacheDirectory already ends in a slash, so the path holds a doubled separator, which
        // the file system reads as one.
        String cacheFile = pathUrl + "/" + name;
        return cacheFile;
    }

    //生成带图片名的缓存文件路径
    public static String buildNamedCachePath(String imageName) {
        String name = imageName + ".png";
        String pathUrl = getCacheDirectory();
        File newfile = new File(pathUrl);
        //如果文件不存在，就新建出来
        if (!newfile.exists() && !newfile.isDirectory()) {
            newfile.mkdirs();
        }
        String cacheFile = pathUrl + "/" + name;
        return cacheFile;
    }

    //获取缓存目录
    public static String getCacheDirectory() {
        // Shared by both path builders and clearCache; the string always ends with a slash.
        String pathUrl = Environment.getExternalStorageDirectory() + "/agentManage/image/";
        return pathUrl;
    }


    /**
     * A missing file yields the bundled placeholder drawable instead; an IOException from reading
     * EXIF leaves the result null.
     */
    private static Bitmap decodeScaledBitmap(String filePath, int height, int width, Context context) {
        File f = new File(filePath);
        Bitmap bitmap = null;
        if (f.exists()) {
            int digree = 0;
            try {
                ExifInterface exif = new ExifInterface(filePath);

                int result = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED);
                // Only the three rotation tags map to an angle; flips, transposes and undefined
                // orientation leave digree at 0, so no rotation happens.
                switch (result) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        digree = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        digree = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        digree = 270;
                        break;
                }

                BitmapFactory.Options options = new BitmapFactory.Options();
                // This first pass fills only outWidth and outHeight without allocating pixels,
                // which calculateInSampleSize needs.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, options);
                // With the argument order used here, reqWidth is 800 and reqHeight is 480.
                options.inSampleSize = calculateInSampleSize(options, width, height);
                options.inJustDecodeBounds = false;
                // RGB_565 stores 2 bytes per pixel instead of 4, halving memory at the cost of
                // transparency.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inPurgeable = true;
                options.inInputShareable = true;

                // 防止图片太大，出现OUTOFMEMORY异常
                boolean ISOOMFRIST = true;
                // Each OutOfMemoryError raises the sample size by one and decodes again, until a
                // decode completes.
                while (ISOOMFRIST) {
                    try {
                        bitmap = BitmapFactory.decodeFile(filePath, options);
                        ISOOMFRIST = false;
                    } catch (OutOfMemoryError e) {
                        options.inSampleSize++;
                        ISOOMFRIST = true;
                    }
                }
                if (digree > 0) {
                    Matrix m = new Matrix();
                    m.setRotate(digree);
                    boolean ISOOM = true;
                    // On success the unrotated bitmap is recycled and replaced; on
                    // OutOfMemoryError the file is decoded again at a coarser sample and the
                    // rotation retried.
                    while (ISOOM) {
                        try {
                            Bitmap b2 = Bitmap.createBitmap(bitmap, 0, 0, options.outWidth,
                                    options.outHeight, m, true);
                            if (b2 != null) {
                                bitmap.recycle();
                                bitmap = b2;
                            }
                            ISOOM = false;
                        } catch (OutOfMemoryError e) {
                            options.inSampleSize++;
                            bitmap.recycle();
                            bitmap = BitmapFactory.decodeFile(filePath, options);
                            ISOOM = true;
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("111111111", "不存在");
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.__picker_ic_photo_black_48dp);
        }
        return bitmap;
    }

    /**
     * 计算inSampleSize，用于压缩图片
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的宽度
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;

        if (width > reqWidth || height > reqHeight) {
            // 计算出实际宽度和目标宽度的比率
            int widthRatio = Math.round((float) height / (float) reqHeight);
            int heightRatio = Math.round((float) width / (float) reqWidth);

            inSampleSize = widthRatio < heightRatio ? widthRatio : heightRatio;
            // Rounding can reach 0: an 810×100 source gives round(100/480)=0 and round(810/800)=1,
            // min 0, so it is clamped to 1, meaning no subsampling.
            if (inSampleSize < 1) {
                inSampleSize = 1;
            }
        }

        return inSampleSize;
    }

    //清理缓存
    public static void clearCache(){
        // Deletes the folder itself along with its contents; the next save recreates it.
        deleteRecursive(new File((getCacheDirectory())));
    }

}
