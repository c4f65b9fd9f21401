/*
 * A small stand-in of JPush's JPushInterface for this app. It sends nothing off this machine:
 * the alias and tags are checked by JPush's rules
 * (at most 40 bytes each; letters, digits, '_', Chinese and @!#$&*+=.|) and kept in the app's
 * preferences "cn.jpush.android"; the result code goes to the TagAliasCallback on the main
 * thread: 0 kept, 6003/6004 alias invalid/too long, 6005/6006 tag invalid/too long.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class JPushInterface {
    private static final String PREFS = "cn.jpush.android";
    private static final Pattern VALID = Pattern.compile("[\\w\\u4e00-\\u9fa5@!#$&*+=.|]+");
    private static final int MAX_BYTES = 40;

    /** Nothing to count here: no push statistics leave this machine. */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    /** A null alias or tag set leaves that one as it is; an empty one clears it. */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        int code = alias == null || alias.isEmpty() ? 0 : check(alias, 6003, 6004);
        if (tags != null) {
            for (String tag : tags) {
                if (code == 0) {
                    code = check(tag, 6005, 6006);
                }
            }
        }
        if (code == 0) {
            SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
            if (alias != null) {
                editor.putString("alias", alias);
            }
            if (tags != null) {
                editor.putStringSet("tags", new HashSet<>(tags));
            }
            editor.apply();
        }
        final int result = code;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(result, alias, tags);
                }
            });
        }
    }

    private static int check(String value, int invalid, int tooLong) {
        if (!VALID.matcher(value).matches()) {
            return invalid;
        }
        return value.getBytes(Charset.forName("UTF-8")).length > MAX_BYTES ? tooLong : 0;
    }
}
