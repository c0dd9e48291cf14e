/*
 * Fills a DeviceInfo3 message: a list of PlatformSpecific items plus scalar flags, numbers, times
 * and strings. Each mutator runs copyOnWrite and then calls the static DeviceInfo3 helper on the
 * current instance. A message built earlier, or the shared default instance, keeps its values.
 * getItemsList is the only reader, and it skips the copy.
 */
package ads.proto;

import java.util.Collections;
import java.util.List;

public final class MetricsBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public final void addAllItems(Iterable iterable) {
        // Adds every element of the iterable after a single copyOnWrite; addItem below adds one
        // element at a time.
        copyOnWrite();
        DeviceInfo3.addAllItems((DeviceInfo3) instance, iterable);
    }

    public final List getItemsList() {
        // Returns a read-only view, so adding must go through addItem or addAllItems, where
        // copyOnWrite runs first.
        return Collections.unmodifiableList(((DeviceInfo3) instance).getItemsList());
    }

    public final void addItem(PlatformSpecific item) {
        copyOnWrite();
        DeviceInfo3.addItem((DeviceInfo3) instance, item);
    }

    public final void setActive(boolean active) {
        copyOnWrite();
        DeviceInfo3.setActive((DeviceInfo3) instance, active);
    }

    public final void setWeight(double weight) {
        copyOnWrite();
        DeviceInfo3.setWeight((DeviceInfo3) instance, weight);
    }

    /**
     * Integers such as priority, retry count and max retries are passed on unchecked; this builder
     * applies no range checks.
     */
    public final void setPriority(int priority) {
        copyOnWrite();
        DeviceInfo3.setPriority((DeviceInfo3) instance, priority);
    }

    public final void setDetails(ConnectionType details) {
        copyOnWrite();
        DeviceInfo3.setDetails((DeviceInfo3) instance, details);
    }

    /**
     * startTime and endTime are set independently, and nothing here checks that start comes before
     * end.
     */
    public final void setStartTime(long startTime) {
        copyOnWrite();
        DeviceInfo3.setStartTime((DeviceInfo3) instance, startTime);
    }

    public final void setEndTime(long endTime) {
        copyOnWrite();
        DeviceInfo3.setEndTime((DeviceInfo3) instance, endTime);
    }

    public final void setName(String name) {
        copyOnWrite();
        DeviceInfo3.setName((DeviceInfo3) instance, name);
    }

    public final void setEnabled(boolean enabled) {
        copyOnWrite();
        DeviceInfo3.setEnabled((DeviceInfo3) instance, enabled);
    }

    public final void setVisible(boolean visible) {
        copyOnWrite();
        DeviceInfo3.setVisible((DeviceInfo3) instance, visible);
    }

    public final void setPinned(boolean pinned) {
        copyOnWrite();
        DeviceInfo3.setPinned((DeviceInfo3) instance, pinned);
    }

    public final void setTitle(String title) {
        copyOnWrite();
        DeviceInfo3.setTitle((DeviceInfo3) instance, title);
    }

    public final void setDescription(String description) {
        copyOnWrite();
        DeviceInfo3.setDescription((DeviceInfo3) instance, description);
    }

    public final void setRetryCount(int retryCount) {
        copyOnWrite();
        DeviceInfo3.setRetryCount((DeviceInfo3) instance, retryCount);
    }

    public final void setMaxRetries(int maxRetries) {
        copyOnWrite();
        DeviceInfo3.setMaxRetries((DeviceInfo3) instance, maxRetries);
    }

    public final void setTag(String tag) {
        copyOnWrite();
        DeviceInfo3.setTag((DeviceInfo3) instance, tag);
    }

    /**
     * Another long time value, set through its own DeviceInfo3 helper with no link to the start or
     * end time.
     */
    public final void setTimestamp(long timestamp) {
        copyOnWrite();
        DeviceInfo3.setTimestamp((DeviceInfo3) instance, timestamp);
    }

    public final void setSynced(boolean synced) {
        copyOnWrite();
        DeviceInfo3.setSynced((DeviceInfo3) instance, synced);
    }

    /**
     * Expects DeviceInfo3's default instance, because each method casts instance to DeviceInfo3.
     */
    public MetricsBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
