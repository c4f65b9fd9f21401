package com.scwang.smartrefresh.layout.e;

public class a_2 implements Runnable {

    public long a;
    public Runnable b = null;

    public a_2(Runnable runnable) {
        this.b = runnable;
    }

    public a_2(Runnable runnable, long delayMillis) {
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
