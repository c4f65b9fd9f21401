/*
 * Static helpers that screens share: starting activities with optional extras, reacting to the
 * server's login-expired state, MD5 digests for links and request signatures, a device code that
 * stays the same between calls, and turning image Uris into file paths. digest and sign both end
 * in md5Hex, so they give the same lowercase hex format. getDeviceCode relies on SharedPrefs, so a
 * generated code is kept for later calls.
 */
package app.common.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.SharedPrefs;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 打开页面、检查服务器返回的 rtState、链接摘要和请求签名、设备号等公共方法。
 */
public final class ActivityLauncher {

    /**
     * Anchored at both ends, so the whole alias must match; for example "ab_1" matches, while "a
     * b" fails because of the space.
     */
    private static final Pattern ALIAS = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    private ActivityLauncher() {
    }

    /** 打开页面，extras 可以为 null */
    public static void launch(Context context, Bundle extras, Class<?> target) {
        Intent intent = new Intent(context, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Starting an activity from a non-Activity context such as an Application or Service needs
        // NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 打开页面并等待结果，extras 可以为 null */
    public static void startForResult(Activity activity, Bundle extras, Class<?> target, int requestCode) {
        Intent intent = new Intent(activity, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /** rtState 为 -1（登录失效）时重新登录并返回 false；其他状态返回 true，由调用者处理 */
    public static boolean checkState(int rtState, Context context) {
        // A false return means an automatic login has already started, so the caller should stop
        // handling this reply.
        if (rtState == -1) {
            BaseActivity.autoLogin(context);
            return false;
        }
        return true;
    }

    /** 分享、H5 链接中的 digest：data 与 key 相连后的 MD5（小写十六进制） */
    public static String digest(byte[] data, byte[] key) {
        // Data comes first and key second, and swapping them gives a different digest; for
        // example, data {1,2} and key {3} hash the bytes {1,2,3}.
        byte[] all = new byte[data.length + key.length];
        System.arraycopy(data, 0, all, 0, data.length);
        System.arraycopy(key, 0, all, data.length, key.length);
        return md5Hex(all);
    }

    /** 请求参数 sign：按顺序拼接的参数串的 MD5（小写十六进制） */
    public static String sign(String params) {
        // UTF-8 is named explicitly so that Chinese parameter values hash the same on every
        // device, whatever its default charset.
        return md5Hex(params.getBytes(Charset.forName("UTF-8")));
    }

    /** 本机的设备号：ANDROID_ID，取不到时用第一次生成并保存的随机号 */
    public static String getDeviceCode(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can come back null or empty, and then the stored fallback is used.
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = (String) SharedPrefs.getPref(context, "deviceCode", "");
        if (id.isEmpty()) {
            // A UUID without dashes gives 32 hex characters; it is saved so that later calls
            // return the same code.
            id = UUID.randomUUID().toString().replace("-", "");
            SharedPrefs.putPref(context, "deviceCode", id);
        }
        return id;
    }

    /** 点击选择的输入框：不弹出软键盘，仍可点击 */
    public static void disableKeyboard(EditText editText) {
        editText.setInputType(InputType.TYPE_NULL);
    }

    /** content:// 图片 Uri 对应的文件路径 */
    public static String getPathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        // query returns null when no provider answers, so the Uri's own path is used instead.
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            return uri.getPath();
        } finally {
            // The finally block closes the cursor on every path, including when
            // getColumnIndexOrThrow throws.
            cursor.close();
        }
    }

    /** 极光推送别名：字母、数字、汉字和 _!@#$&*+=.| */
    public static boolean isValidAlias(String alias) {
        return !TextUtils.isEmpty(alias) && ALIAS.matcher(alias).matches();
    }

    private static String md5Hex(byte[] bytes) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Each byte becomes two lowercase hex digits, high nibble first, and & 0xf drops
                // the sign bits; for example, byte 0xA3 (-93) gives "a3", and the 16-byte hash
                // gives 32 characters.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this exception is only wrapped and not
            // expected.
            throw new IllegalStateException(e);
        }
    }
}
