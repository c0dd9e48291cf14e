/*
 * Gives each lifecycle owner its own cached-style thread pool plus a handler bound to the main
 * looper, and ties both to the owner's lifecycle. The constructor builds the pool from a
 * PoolConfig, then registers an observer that, on ON_DESTROY, clears pending main-thread posts,
 * shuts the pool down and unregisters itself. Callback declares a result-producing method paired
 * with a result-receiving one.
 */
package com.mivolia.iconeditor.util;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import support.ExecutorDefaults;
import support.NamedThreadFactory;
import support.PoolConfig;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class EasyExecutor
{
    /**
     * Once the owner is destroyed this pool is shut down, so later submissions go to the
     * AbortPolicy handler and throw.
     */
    public final ExecutorService executor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public EasyExecutor(LifecycleOwner lifecycleOwner, String str) {
        int builderDefault = ExecutorDefaults.DEFAULT_MODE;
        // Cached-style pool: no core threads, unbounded maximum, 60 s keep-alive, direct hand-off queue.
        PoolConfig builder = new PoolConfig();
        builder.corePoolSize = 0;
        builder.maxPoolSize = Integer.MAX_VALUE;
        builder.unit = TimeUnit.SECONDS;
        builder.keepAliveTime = 60L;
        builder.workQueue = new SynchronousQueue<>();
        builder.threadNamePrefix = "lite";
        builder.threadPriority = 4;
        // Replaces the "lite" prefix set above, so pool threads are always named from the caller's
        // string.
        builder.threadNamePrefix = str;
        // With a hand-off queue and an unbounded maximum, a busy pool spawns a thread rather than
        // rejecting, so this handler mainly fires after shutdown.
        if (builder.rejectionHandler == null) {
            builder.rejectionHandler = new ThreadPoolExecutor.AbortPolicy();
        }
        if (builder.workQueue == null) {
            builder.workQueue = new LinkedBlockingQueue<>();
        }
        if (builder.threadFactory == null) {
            builder.threadFactory = new NamedThreadFactory(builder.threadNamePrefix, builder.threadPriority, 0);
        }
        this.executor = new ThreadPoolExecutor(builder.corePoolSize, builder.maxPoolSize, builder.keepAliveTime, builder.unit, (BlockingQueue<Runnable>) builder.workQueue, builder.threadFactory, builder.rejectionHandler);

        // Shut everything down and detach once the owner is destroyed.
        LifecycleEventObserver observer = new LifecycleEventObserver() {
            @Override
            public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // A null token removes every pending callback and message on this handler, so
                    // no queued main-thread work runs after destroy.
                    mainHandler.removeCallbacksAndMessages(null);
                    if (!executor.isShutdown()) {
                        // Running tasks are allowed to finish; only new submissions are refused.
                        executor.shutdown();
                    }
                    // Throws ClassCastException if the owner's lifecycle is not a
                    // LifecycleRegistry.
                    LifecycleRegistry lifecycle = (LifecycleRegistry) lifecycleOwner.getLifecycle();
                    lifecycle.removeObserver(this);
                }
            }
        };

        lifecycleOwner.getLifecycle().addObserver(observer);
    }

    public static abstract class MainThreadHolder
    {
        public MainThreadHolder() {
            new Handler(Looper.getMainLooper());
        }
    }

    public static abstract class Callback<T> extends MainThreadHolder {
        public abstract T getResult();

        public abstract void onResult(T t);
    }
}
