/*
 * register creates a receiver for system volume-change broadcasts and returns it. The caller must
 * keep it and pass it to unregister when done, and that call can safely be repeated.
 */
package com.df.tdf.uis.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Tells a listener when the system volume changes. */
public class VolumeReceiverHelper {

    static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";

    public interface VolumeChangeListener {
        void onVolumeChanged();
    }

    public static BroadcastReceiver register(Context context, final VolumeChangeListener listener) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The action is checked again here, and a null listener makes the receiver do
                // nothing.
                if (VOLUME_CHANGED_ACTION.equals(intent.getAction()) && listener != null) {
                    listener.onVolumeChanged();
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(VOLUME_CHANGED_ACTION));
        return receiver;
    }

    public static void unregister(Context context, BroadcastReceiver receiver) {
        if (receiver == null) {
            return;
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, which happens on a second call.
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // not registered (any more)
        }
    }
}
