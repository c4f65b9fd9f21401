package com.veltavex.tools.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permissions. checkPermission asks for a permission that is not held yet; the screen's
 * onRequestPermissionsResult hands the answer to handlePermissionResult with the same request code.
 */
public class PermissionUtils {

    /**
     * Returns true when the permission is already granted. Otherwise it asks the user for it
     * (the answer arrives in the activity's onRequestPermissionsResult with requestCode) and
     * returns false, so the caller does not go on yet.
     */
    public static boolean checkPermission(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    /**
     * Reads the user's answer for permission out of the result arrays. A denied permission is told
     * with a toast (pointing to the settings when the system no longer asks); a granted one lets the
     * user repeat the action.
     */
    public static void handlePermissionResult(Activity activity, String permission, int requestCode,
                                              String[] permissions, int[] grantResults) {
        if (permissions == null || grantResults == null) {
            return;
        }
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (!permission.equals(permissions[i])) {
                continue;
            }
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                ToastUtils.show(activity, "已获得权限，请重新操作");
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                ToastUtils.show(activity, "权限被拒绝，请在系统设置中开启");
            } else {
                ToastUtils.show(activity, "权限被拒绝，该功能无法使用");
            }
            return;
        }
    }
}
