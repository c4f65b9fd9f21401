/*
 * A small stand-in of ShareSDK's QQ platform for this app. It sends nothing off this machine:
 * see cn.sharesdk.framework.Platform.
 */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
