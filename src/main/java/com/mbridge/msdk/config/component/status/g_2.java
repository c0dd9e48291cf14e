package com.mbridge.msdk.config.component.status;

import app.callbacks.ConfigTabListener;

import io.beldato.xiconchanger.service.ResService;

/**
 * Work run once something has finished, chosen by kind. Kind 12: ResService's reload for a newly
 * owned pack is done, so the service takes the next queued load request.
 */
public final class g_2 implements Runnable {
    public final int kind;
    public final Object target;

    public g_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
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
