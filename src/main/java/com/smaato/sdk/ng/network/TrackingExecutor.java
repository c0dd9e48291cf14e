/*
 * Lazily created singleton Executor that wraps each submitted Runnable in a new d_2 built with 3
 * and hands it to one shared, lazily built ThreadPoolExecutor; report instead runs a task through
 * LinearBarcodeWriter.runSafely under the tag "TrackingExecutor".
 */
package com.smaato.sdk.ng.network;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.capability.LinearBarcodeWriter;

/**
 * TrackingExecutor - Executor that runs tracking tasks on a bounded thread pool.
 */
public class TrackingExecutor implements Executor {

    private static volatile TrackingExecutor instance = null;
    private static volatile ExecutorService executor = null;

    private TrackingExecutor() {
    }

    private static void reportTask(Runnable runnable) {
        LinearBarcodeWriter.runSafely("TrackingExecutor", runnable);
    }

    public static void report(Runnable runnable) {
        reportTask(runnable);
    }

    public static TrackingExecutor getInstance() {
        // Double-checked locking: the volatile field makes the constructed instance visible to
        // threads that skip the synchronized block.
        if (instance == null) {
            synchronized (TrackingExecutor.class) {
                if (instance == null) {
                    instance = new TrackingExecutor();
                }
            }
        }
        return instance;
    }

    @Override
    public void execute(Runnable runnable) {
        getExecutor().execute(new com.mbridge.msdk.config.component.common.network.connect.socket.d_2(3, runnable));
    }

    public ExecutorService getExecutor() {
        if (executor == null) {
            synchronized (TrackingExecutor.class) {
                if (executor == null) {
                    // Example: with 4 processors the pool keeps 4 core threads, queues up to 100
                    // more tasks and adds up to 4 extra threads only once that queue is full; a
                    // task arriving with 108 already in flight is rejected by AbortPolicy,
                    // throwing RejectedExecutionException out of execute().
                    executor = new ThreadPoolExecutor(
                            Runtime.getRuntime().availableProcessors(),
                            Runtime.getRuntime().availableProcessors() * 2,
                            60L, TimeUnit.SECONDS,
                            new LinkedBlockingQueue<>(100),
                            new ThreadPoolExecutor.AbortPolicy());
                }
            }
        }
        return executor;
    }
}
