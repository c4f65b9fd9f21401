package com.df.tdf.uis.bridge;

/** Answers calls for which no handler is registered, with an empty reply. */
public class DefaultBridgeHandler implements BridgeHandler {

    @Override
    public void handle(String data, BridgeCallback function) {
        if (function != null) {
            function.onResult("");
        }
    }
}
