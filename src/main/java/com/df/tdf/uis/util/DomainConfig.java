/*
 * Holds the default API domain used by rxhttp requests and the SDK web page address.
 */
package com.df.tdf.uis.util;

import rxhttp.wrapper.annotation.DefaultDomain;

/**
 * <p>描述：域名相关配置</p>
 */
public class DomainConfig {

    @DefaultDomain //设置为默认域名
    public static String defaultApiDomain = "https://api.example/front/api/";
    public static String sdkUrl = "https://api.example/sdk/#/";

}
