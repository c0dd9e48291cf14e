/*
 * Pairs the dropped-event counts with the app namespace. Both maps are kept as passed in, with no
 * copy, so changes their owner makes still show through.
 */
package clientmetrics;

import java.util.Map;

/**
 * Metrics of the logging client: events dropped, per log source and reason, and the namespace of
 * the app.
 */
public final class ClientMetrics {
    public static final int defaultValue = 0;

    public final Map<String, Map<DropReason, Long>> droppedCounts;
    public final String appNamespace;

    public ClientMetrics(Map<String, Map<DropReason, Long>> droppedCounts, String appNamespace) {
        this.droppedCounts = droppedCounts;
        this.appNamespace = appNamespace;
    }
}
