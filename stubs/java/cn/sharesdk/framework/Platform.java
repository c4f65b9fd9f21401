/*
 * A small stand-in of ShareSDK's Platform for this app. It sends nothing off this machine and
 * opens no other app: a share is reported to the PlatformActionListener; showUser authorizes with the account set for the platform by the
 * system property "agentapp.<platform name in lower case>.unionid" (e.g. agentapp.wechat.unionid)
 * and reports an error when none is set. Reports are posted on the main thread.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    /** The stand-in itself plays the platform's client app, so it is always there. */
    public boolean isClientValid() {
        return true;
    }

    public boolean isAuthValid() {
        return !TextUtils.isEmpty(db.get("unionid"));
    }

    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** true: no single sign-on through the client app (accepted; the stand-in has no client). */
    public void SSOSetting(boolean disable) {
    }

    public PlatformDb getDb() {
        return db;
    }

    /** Authorizes (when not yet) and reports the account's data as ACTION_USER_INFOR. */
    public void showUser(String account) {
        final String unionId = System.getProperty("agentapp." + name.toLowerCase(Locale.ROOT) + ".unionid");
        post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(unionId)) {
                    if (listener != null) {
                        listener.onError(Platform.this, ACTION_USER_INFOR,
                                new IllegalStateException(name + ": no account on this machine"));
                    }
                    return;
                }
                db.put("unionid", unionId);
                db.put("userID", unionId);
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_USER_INFOR, db.toMap());
                }
            }
        });
    }

    /** Reports the share as complete, with its fields, as ACTION_SHARE. */
    public void share(final ShareParams params) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_SHARE, params.toMap());
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** What is shared: title, text, image, link and kind (SHARE_IMAGE, SHARE_WEBPAGE). */
    public static class ShareParams {
        private final HashMap<String, Object> values = new HashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }

        public HashMap<String, Object> toMap() {
            return new HashMap<>(values);
        }
    }
}
