package com.mbridge.msdk.config.component.status;

import com.google.android.gms.internal.ads.z30;

import shortcutdb.InsertShortcutTask;

/**
 * Posted to the main thread once a shortcut record is stored; nothing there waits on it yet.
 */
public final class g_2 implements Runnable {
    public final z30 executor;
    public final InsertShortcutTask task;

    public g_2(z30 executor, InsertShortcutTask task) {
        this.executor = executor;
        this.task = task;
    }

    @Override
    public void run() {
    }
}
