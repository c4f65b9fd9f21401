package com.df.tdf.uis.bridge;

/** Sends a handler's answer back to the page. */
public interface BridgeCallback {
    void onResult(String data);
}
