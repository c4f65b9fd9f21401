package com.df.tdf.uis.bridge;

/** Java side of a call the page makes through the bridge. */
public interface BridgeHandler {
    void handle(String data, BridgeCallback function);
}
