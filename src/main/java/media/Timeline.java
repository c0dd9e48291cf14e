/*
 * An ordered list of periods with a lookup that copies a period's fields into a Period the caller
 * reuses.
 */
package media;

import java.util.ArrayList;
import java.util.List;

/**
 * The periods a player can play, in order.
 */
public class Timeline {
    public final List<Period> entries = new ArrayList<>();

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    /** Copies the period with the given id into period; an unknown id leaves it unchanged. */
    public Period getPeriod(Object uid, Period period) {
        for (Period entry : entries) {
            // Entries with a null uid are skipped, and if uids repeat the first matching entry
            // wins.
            if (entry.uid != null && entry.uid.equals(uid)) {
                period.uid = entry.uid;
                period.offsetUs = entry.offsetUs;
                break;
            }
        }
        return period;
    }
}
