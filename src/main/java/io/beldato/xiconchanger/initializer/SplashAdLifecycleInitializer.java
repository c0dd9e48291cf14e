/*
 * Runs at app startup through androidx.startup, registers the shared ActivityTracker for the
 * Application's activity lifecycle callbacks, and seeds its lastPausedTime from the uptime clock.
 */
package io.beldato.xiconchanger.initializer;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import androidx.startup.Initializer;

import app.base.common.startup.BaseInitializer;

import java.util.Collections;
import java.util.List;

import solrivia.ActivityTracker;

/**
 * register splash ad lifecycle callback when app starts
 */
public class SplashAdLifecycleInitializer extends BaseInitializer implements Initializer<Boolean> {

    @Override
    public Boolean create(Context context) {
        boolean result = true;

        try {
            registerSplashCallbacks(context);
        } catch (Throwable ignored) {
            // Failures are swallowed and reported only as false, so app startup is not aborted.
            result = false;
        }
        return result;
    }

    /**
     * The cast requires the given context to be the Application itself. Any other Context throws
     * ClassCastException, which create catches.
     */
    public void registerSplashCallbacks(Context context) {
        ActivityTracker callbacks = ActivityTracker.instance;
        // splash ads
        ((Application) context).registerActivityLifecycleCallbacks(callbacks);
        // Seeded from SystemClock.uptimeMillis, which does not advance during deep sleep, at
        // registration time rather than at an actual pause.
        callbacks.lastPausedTime = SystemClock.uptimeMillis();
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
