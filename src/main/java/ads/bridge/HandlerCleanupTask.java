/*
 * Tears down a config holder's timer and entries. Queued handler work is cancelled, the timer and
 * its handler are detached, and the entries map is emptied.
 */
package ads.bridge;

import android.os.Handler;

import java.util.HashMap;

import scheduling.ConfigHolder;

public final class HandlerCleanupTask extends BaseTask {
    public final ConfigHolder state;

    public HandlerCleanupTask(ConfigHolder state) {
        this.state = state;
    }

    @Override
    public final void execute() {
        Object timer;
        ConfigHolder state = this.state;
        if ((timer = state.timer) != null) {
            HandlerTimer timer_ = (HandlerTimer)timer;
            Handler handler_;
            if ((handler_ = timer_.handler) != null) {
                // A null token removes every pending callback and message, so nothing posted
                // earlier runs after the references are dropped.
                handler_.removeCallbacksAndMessages((Object)null);
            }

            timer_.handler = null;
            state.timer = null;
        }

        HashMap map;
        if ((map = (HashMap)state.entries) != null) {
            map.clear();
        }

    }
}
