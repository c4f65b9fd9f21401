/*
 * Wraps a Runnable so it runs at most once: after a call that returns normally, run clears the
 * reference, and it swallows any Throwable. delayMillis is only stored here.
 */
package com.scwang.smartrefresh.layout.util;

public class DelayedRunable implements Runnable {

    public long delayMillis;
    public Runnable runnable = null;

    public DelayedRunable(Runnable runnable) {
        this.runnable = runnable;
    }

    public DelayedRunable(Runnable runnable, long delayMillis) {
        this.runnable = runnable;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            if (runnable != null) {
                runnable.run();
                runnable = null;
            }
        } catch (Throwable e) {
            // ignore
        }
    }

}
