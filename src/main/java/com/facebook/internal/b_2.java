/*
 * Service connection that stores the bound ResService on the activity and then lets the listener
 * build the views that depend on it.
 */
package com.facebook.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.base.ListLoadListener;
import app.callbacks.ServiceBinder;

import io.beldato.xiconchanger.base.XicBaseActivity;

/**
 * Connection of a screen to ResService: once bound, the screen gets the service and its listener
 * sets up the views that need it.
 */
public final class b_2 implements ServiceConnection {
    public final XicBaseActivity activity;
    public final ListLoadListener listener;

    public b_2(XicBaseActivity activity, ListLoadListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        // The binder is cast to ServiceBinder, so the bound service must return one. resService is
        // set before setupViews so those views can find it.
        this.activity.resService = ((ServiceBinder) binder).service;
        this.listener.setupViews();
    }

    /**
     * resService is left as it was, so after a disconnect the activity still holds the last
     * service.
     */
    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
