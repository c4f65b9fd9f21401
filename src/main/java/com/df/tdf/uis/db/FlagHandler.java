/*
 * Boolean-flag callback whose handleFlag does nothing unless a subclass overrides it.
 */
package com.df.tdf.uis.db;

public class FlagHandler {

    /**
     * 标志处理，默认空实现
     * */
    public void handleFlag(boolean flag) {}

}
