/*
 * Status-code callback whose handleCode does nothing unless a subclass overrides it.
 */
package com.df.tdf.uis.db;

public class CodeHandler {
    /**
     * 状态码处理，默认空实现
     * */
    public void handleCode(int code) {}

}
