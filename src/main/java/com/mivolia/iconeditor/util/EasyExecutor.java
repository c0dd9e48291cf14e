package com.mivolia.iconeditor.util;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import g.j.a.c.e_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Background thread pool with a main-thread handler, tied to a lifecycle owner.
 */
public class EasyExecutor
{
    public final ExecutorService executor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public EasyExecutor(LifecycleOwner lifecycleOwner, String str) {
        int builderDefault = e_2.a_4;
        // Cached-style pool: no core threads, unbounded maximum, 60 s keep-alive, direct hand-off queue.
        e_2.a builder = new e_2.a();
        builder.a_4 = 0;
        builder.b = Integer.MAX_VALUE;
        TimeUnit unit = TimeUnit.SECONDS;
        builder.c = 60L;
        builder.e = new SynchronousQueue<>();
        builder.h = "lite";
        builder.i = 4;
        // This replaces the "lite" value set two lines above, so "lite" never reaches the thread
        // pool.
        builder.h = str;
        if (builder.g_4 == null) {
            builder.g_4 = new ThreadPoolExecutor.AbortPolicy();
        }
        if (builder.e == null) {
            builder.e = new LinkedBlockingQueue<>();
        }
        if (builder.f == null) {
            builder.f = new e_2.a.a_2(builder.h, builder.i);
        }
        this.executor = new ThreadPoolExecutor(builder.a_4, builder.b, builder.c, builder.d, builder.e, builder.f, builder.g_4);

        // Shut everything down and detach once the owner is destroyed.
        LifecycleEventObserver observer = new LifecycleEventObserver() {
            @Override
            public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // A null token clears every pending post on the main handler, so nothing
                    // queued for the main thread runs after the owner is destroyed.
                    mainHandler.removeCallbacksAndMessages(null);
                    if (!executor.isShutdown()) {
                        // shutdown() lets running tasks finish but rejects new ones; with the
                        // abort policy, any submit after destroy throws
                        // RejectedExecutionException.
                        executor.shutdown();
                    }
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
