// Stand-in for TikTok's TTAppEventLogger: queues app events; a flush sends them nowhere.
package com.tiktok.appevents;

import java.util.ArrayList;
import java.util.List;

public class TTAppEventLogger {
    public enum FlushReason {
        THRESHOLD,
        TIMER,
        START_UP,
        FORCE_FLUSH,
        IDENTIFY,
        LOGOUT
    }

    public final List<String> queued = new ArrayList<>();

    public static void j(TTAppEventLogger logger, FlushReason reason) {
        synchronized (logger) {
            logger.queued.clear();
        }
    }

    public static void i(String eventName, org.json.JSONObject properties, org.json.JSONObject meta) {
        // events are sent nowhere
    }
}
