/*
 * A small stand-in of ShareSDK's PlatformActionListener for this app: how a Platform stand-in
 * reports the end of a share or of a user-info request, on the main thread.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
