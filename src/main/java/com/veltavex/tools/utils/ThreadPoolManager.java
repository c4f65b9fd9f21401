/*
 * Provides one eagerly created, fixed-size thread pool behind getInstance(). Callers hand it
 * Runnables, and null ones are dropped.
 */
package com.veltavex.tools.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    private static ThreadPoolManager instance = new ThreadPoolManager();

    // 创建后未被执行的任务
    static {
        new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(300L);
                } catch (InterruptedException e) {
                }
            }
        };
    }

    private long keepAliveTime = 1; //空闲线程存活时间
    private TimeUnit timeUnit = TimeUnit.HOURS; //时间单位
    /**
     * Core and maximum size are both 2 × processors + 1, for example 9 threads on a 4-core device.
     */
    private int corePoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1; //核心
    private int maxPoolSize = corePoolSize;

    private ThreadPoolExecutor executor;

    private ThreadPoolManager(){
        // With an unbounded queue, extra tasks wait instead of starting new threads or being
        // rejected. The one-hour keep-alive never applies, because no thread exceeds the core
        // size.
        executor = new ThreadPoolExecutor(maxPoolSize, maxPoolSize,
                keepAliveTime, timeUnit,
                new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());

    }

    public static ThreadPoolManager getInstance(){
        return instance;
    }

    public void execute(Runnable runnable){
        if(runnable == null){
            return;
        }
        executor.execute(runnable);
    }
}
