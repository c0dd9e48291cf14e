/*
 * Folds cursor rows into per-source counts of dropped events, then wraps those counts and a label
 * into a ClientMetrics. first is the map to fill and second is a FieldBundle that gives the label.
 * The cursor is read from its current position to its end and is not closed here.
 */
package lambdas;

import android.database.Cursor;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Function;

import clientmetrics.ClientMetrics;
import clientmetrics.DropReason;
import holder.FieldBundle;

/**
 * A function over a cursor; kind 10 reads rows of (log_source, reason, events_dropped_count) into
 * the counts map and answers the client metrics.
 */
public final class MultiCallback implements Function<Cursor, Object> {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    public MultiCallback(int kind, Object owner, Object first, Object second) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Cursor cursor) {
        // The map is filled in place, so counts already in it are added to, not replaced.
        Map<String, Map<DropReason, Long>> counts = (Map<String, Map<DropReason, Long>>) first;
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            int reasonNumber = cursor.getInt(1);
            // A reason number that matches no enum constant stays REASON_UNKNOWN. The loop does
            // not stop at the first match.
            DropReason reason = DropReason.REASON_UNKNOWN;
            for (DropReason candidate : DropReason.values()) {
                if (candidate.number == reasonNumber) {
                    reason = candidate;
                }
            }
            long count = cursor.getLong(2);
            Map<DropReason, Long> bySource = counts.get(logSource);
            if (bySource == null) {
                // Each source gets its own EnumMap the first time it appears, so its reasons are
                // kept in enum order.
                bySource = new EnumMap<>(DropReason.class);
                counts.put(logSource, bySource);
            }
            Long previous = bySource.get(reason);
            // Rows that repeat a source and reason are summed: counts 3 then 4 give 7.
            bySource.put(reason, previous == null ? count : previous + count);
        }
        return new ClientMetrics(counts, ((FieldBundle) second).label);
    }
}
