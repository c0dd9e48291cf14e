/*
 * Runnable holding an about-screen activity, a context and a kind code; run acts only for kind 26
 * and does nothing for any other kind.
 */
package com.smaato.sdk.core.mvvm.repository;

import android.content.Context;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.List;

import app.billing3.BillingManager;

import io.beldato.xiconchanger.activity.XicAboutActivity;

import solrivia.ActivityTracker;

/**
 * Deferred work of the about screen by kind; kind 26 starts the remove-ads purchase.
 */
public final class a_2 implements Runnable {
    public final XicAboutActivity activity;
    public final Context context;
    public final int kind;

    public a_2(XicAboutActivity activity, Context context, int kind) {
        this.activity = activity;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 26: {
                SoftReference activityRef = new SoftReference(this.activity);
                List<String> productIds = Collections.singletonList("xic.android.remove.ads");
                // The same one-item product list and soft reference to the activity go both to the
                // constructor and to connect.
                BillingManager manager = new BillingManager(this.context, productIds, activityRef);
                // Set before connect is called, so the flag is already in place when connecting
                // starts.
                ActivityTracker.instance.skipNextCheck = true;
                manager.connect(this.activity, productIds, activityRef, false);
                return;
            }
            default:
        }
    }
}
