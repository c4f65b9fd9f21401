/*
 * A small stand-in of Meiqia's MQConfig for this app: the display option the app sets
 * (isShowClientAvatar) is kept.
 */
package com.meiqia.meiqiasdk.util;

public class MQConfig {
    public static boolean isShowClientAvatar;
}
