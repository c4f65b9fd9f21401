package com.veltavex.tools.utils.updatemanager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Xml;

import com.veltavex.tools.nohttp.RequestRunner;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/**
 * Checks for a new version of the app. checkUpdate fetches the version file (XML, one element per
 * Update field: versionCode, versionName, downloadUrl, updateLog, forceUpdate, and the switches the
 * home screens read, such as ishidesk or policyLeftUrl) through the same request queue as every
 * request, keeps the switches in SharedPrefs, compares versionCode with the installed one and, when
 * it is higher, offers the download in a dialog. A forced update cannot be put off, and the check is
 * repeated when the screen comes back (needCheckUpdate).
 */
public class UpdateManager {

    /** Set while a forced update is still to be installed: the home screens check again on resume. */
    public static boolean needCheckUpdate;

    private Request<String> request;
    private AlertDialog dialog;

    /**
     * @param activity the screen that shows the dialog
     * @param auto     true for the check made on opening a screen: says nothing when there is no new
     *                 version or the file cannot be fetched; false (the user asked) says so in a toast
     * @param url      the version file
     * @param onFinish run after the check, whatever its result; may be null
     */
    public void checkUpdate(final Activity activity, final boolean auto, String url, final Runnable onFinish) {
        if (request != null) {
            request.cancel();
        }
        request = NoHttp.createStringRequest(url, RequestMethod.GET);
        RequestRunner.queue().add(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Update update = response.responseCode() == 200 ? parse(activity, response.get()) : null;
                if (update == null) {
                    if (!auto) {
                        ToastUtils.show(activity, "检查更新失败");
                    }
                    return;
                }
                if (update.getVersionCode() > installedVersionCode(activity)) {
                    showUpdateDialog(activity, update);
                } else {
                    needCheckUpdate = false;
                    if (!auto) {
                        ToastUtils.show(activity, "当前已是最新版本");
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (!auto) {
                    ToastUtils.show(activity, "检查更新失败，请检查网络");
                }
            }

            @Override
            public void onFinish(int what) {
                request = null;
                if (onFinish != null) {
                    onFinish.run();
                }
            }
        });
    }

    /** Cancels a check still running and closes the dialog. */
    public void release() {
        if (request != null) {
            request.cancel();
            request = null;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private void showUpdateDialog(final Activity activity, final Update update) {
        if (activity.isFinishing() || (dialog != null && dialog.isShowing())) {
            return;
        }
        final boolean force = update.getForceUpdate() == 1;
        needCheckUpdate = force;
        String versionName = update.getVersionName() == null ? "" : update.getVersionName();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + versionName)
                .setMessage(update.getUpdateLog() == null ? "" : update.getUpdateLog())
                .setCancelable(!force)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (update.getDownloadUrl() != null && !update.getDownloadUrl().isEmpty()) {
                            Intent download = new Intent(Intent.ACTION_VIEW, Uri.parse(update.getDownloadUrl()));
                            if (download.resolveActivity(activity.getPackageManager()) != null) {
                                activity.startActivity(download);
                            } else {
                                ToastUtils.show(activity, "无法打开下载地址");
                            }
                        }
                    }
                });
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        dialog = builder.show();
    }

    private static int installedVersionCode(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Reads the version file and stores its switches in SharedPrefs; null when it is not readable. */
    private static Update parse(Context context, String xml) {
        if (xml == null) {
            return null;
        }
        Update update = new Update();
        boolean hasVersion = false;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            String tag = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    hasVersion |= "versionCode".equals(tag);
                    apply(context, update, tag, parser.getText().trim());
                }
            }
        } catch (Exception e) {
            return null;
        }
        return hasVersion ? update : null;
    }

    private static void apply(Context context, Update update, String name, String value) {
        switch (name) {
            case "versionCode":
                update.setVersionCode(toInt(value));
                break;
            case "versionName":
                update.setVersionName(value);
                break;
            case "downloadUrl":
                update.setDownloadUrl(value);
                break;
            case "updateLog":
                update.setUpdateLog(value);
                break;
            case "forceUpdate":
                update.setForceUpdate(toInt(value));
                break;
            case "nCIsOpen":
                update.setnCIsOpen(Boolean.valueOf(value));
                SharedPrefs.putPref(context, SharedPrefs.nCIsOpenKey, update.getnCIsOpen());
                break;
            default:
                String key = switchKey(name);
                if (key != null) {
                    SharedPrefs.putPref(context, key, value);
                }
                break;
        }
    }

    /** The SharedPrefs key of a switch in the version file, or null for an unknown element. */
    private static String switchKey(String name) {
        switch (name) {
            case "EventsPictureZero": return SharedPrefs.eventsPictureZeroKey;
            case "EventsPictureOne": return SharedPrefs.eventsPictureOneKey;
            case "EventsPictureTwo": return SharedPrefs.eventsPictureTwoKey;
            case "EventsPictureThree": return SharedPrefs.eventsPictureThreeKey;
            case "policyLeftUrl": return SharedPrefs.policyLeftUrlKey;
            case "policyRightUrl": return SharedPrefs.policyRightUrlKey;
            case "ishidesk": return SharedPrefs.isHideDeskKey;
            case "isshowjhf": return SharedPrefs.isShowJhfKey;
            case "invalidjump": return SharedPrefs.invalidJumpKey;
            case "companycontrol": return SharedPrefs.companyControlKey;
            case "servicefeeshow": return SharedPrefs.serviceFeeShowKey;
            case "isCodeRate": return SharedPrefs.isCodeRateKey;
            case "nCName": return SharedPrefs.nCNameKey;
            case "nCIcon": return SharedPrefs.nCIconKey;
            default: return null;
        }
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
