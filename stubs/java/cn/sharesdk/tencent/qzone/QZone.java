/*
 * A small stand-in of ShareSDK's QZone platform for this app. It sends nothing off this machine:
 * see cn.sharesdk.framework.Platform.
 */
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    public QZone() {
        super(NAME);
    }
}
