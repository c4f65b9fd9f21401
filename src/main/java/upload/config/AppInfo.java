/*
 * Builds a JSON string of the app's package name, version name and code, the platform SDK level
 * and the device model, for sending with a report.
 */
package upload.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** The app and device facts sent with a report, as a JSON string. */
public class AppInfo {

    public static String getInfo(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("package", context.getPackageName());
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                info.put("versionName", pi.versionName);
                info.put("versionCode", pi.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                info.put("versionName", "");
            }
            info.put("sdk", Build.VERSION.SDK_INT);
            info.put("model", Build.MODEL);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }
}
