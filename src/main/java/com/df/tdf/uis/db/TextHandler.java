/*
 * Text callback whose handleText does nothing unless a subclass overrides it.
 */
package com.df.tdf.uis.db;

public class TextHandler {
    /**
     * 文本处理，默认空实现
     */
    public void handleText(String sendMsg) {}
}
