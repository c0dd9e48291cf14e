/*
 * A single eager instance, returned by l(), owns a concurrent settings map keyed by name and its
 * own k4_2 list. That list is a separate object from the one k4_2.x() returns.
 */
package pj;

import java.util.concurrent.ConcurrentHashMap;

/** The mediation manager: its provider settings and its event sink. */
public class l8 {
    private static final l8 INSTANCE = new l8();
    private final ConcurrentHashMap<String, Object> settings = new ConcurrentHashMap<>();
    private final k4_2 events = new k4_2();

    public static l8 l() {
        return INSTANCE;
    }

    public ConcurrentHashMap<String, Object> b() {
        return settings;
    }

    public k4_2 e() {
        return events;
    }
}
