package com.mbridge.msdk.config.component.status;

import app.callbacks.ConfigTabListener;

import com.google.android.gms.internal.ads.z30;

import io.beldato.xiconchanger.service.ResService;

import shortcutdb.InsertShortcutTask;

/**
 * Work run once something has finished, chosen by kind. Kind 12: ResService's reload for a newly
 * owned pack is done, so the service takes the next queued load request. Built from an executor
 * and a task, it is posted to the main thread once a shortcut record is stored; nothing there
 * waits on it yet.
 */
public final class g_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final z30 executor;
    public final InsertShortcutTask task;

    public g_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.executor = null;
        this.task = null;
    }

    public g_2(z30 executor, InsertShortcutTask task) {
        this.kind = 0;
        this.target = null;
        this.executor = executor;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 12: {
                ResService service = (ResService) ((ConfigTabListener) this.target).context;
                service.busy = false;
                Runnable next = (Runnable) service.queuedTasks.poll();
                if (next != null) {
                    next.run();
                }
                return;
            }
            default:
        }
    }
}
