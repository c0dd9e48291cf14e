/*
 * Task that writes a key and value through the TaggedWrapper's encrypted store, then writes the
 * current time under a second key derived from the first. Both writes happen in that order on
 * whichever thread runs the task.
 */
package ads.bridge;

import java.util.Calendar;

public final class TimestampedStoreTask extends BaseTask {
    public final String value;
    public final String key;
    public final TaggedWrapper store;

    public TimestampedStoreTask(final TaggedWrapper store, final String key, final String value) {
        this.store = store;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        this.store.storeEncryptedValue(this.key, this.value);
        // Store the time of this write under a key derived from the original one.
        final String timestampKey = ArgUtils.concat(new StringBuilder().append(this.key), "", "");
        final String suffix = StorageKeys.suffix;
        this.store.storeEncryptedValue(timestampKey,
                Long.toString(Calendar.getInstance().getTimeInMillis()));
    }
}
