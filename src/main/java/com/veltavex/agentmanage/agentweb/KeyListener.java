package com.veltavex.agentmanage.agentweb;

import android.view.KeyEvent;

/**
 * 键盘监听
 */
public interface KeyListener {

    /**
     * @param keyCode 键盘码值
     * @param event   按键事件
     */
    boolean onKey(int keyCode, KeyEvent event);
}
