/*
 * A small stand-in of JPush's TagAliasCallback for this app: the result of setAliasAndTags
 * (0 when kept), reported on the main thread.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
