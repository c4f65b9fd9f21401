package com.veltavex.agentmanage.zhanye;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/** Helper of the share tests: keeps the fields of the last share a platform stand-in reports. */
public final class ShareRecorder implements PlatformActionListener {

    private final Map<String, Object> shared = new HashMap<>();

    private ShareRecorder() {
    }

    /** Watches the named platform; the returned map holds its last completed share (empty until one). */
    public static Map<String, Object> watch(String platform) {
        ShareRecorder recorder = new ShareRecorder();
        ShareSDK.getPlatform(platform).setPlatformActionListener(recorder);
        return recorder.shared;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> values) {
        if (action == Platform.ACTION_SHARE) {
            shared.clear();
            shared.putAll(values);
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable error) {
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }
}
