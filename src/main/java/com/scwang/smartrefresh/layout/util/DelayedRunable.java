package com.scwang.smartrefresh.layout.util;

public class DelayedRunable implements Runnable {

    public long a;
    public Runnable b = null;

    public DelayedRunable(Runnable runnable) {
        this.b = runnable;
    }

    public DelayedRunable(Runnable runnable, long delayMillis) {
        this.b = runnable;
        this.a = delayMillis;
    }

    /**
     * Runs the wrapped task once and then drops it. If the task throws, the error is swallowed and
     * the task stays set.
     */
    @Override
    public void run() {
        try {
            if (b != null) {
                b.run();
                b = null;
            }
        } catch (Throwable e) {
            // ignore
        }
    }

}
