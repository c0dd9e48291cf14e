/*
 * Builds a Batch message. Each mutator calls copyOnWrite before passing the current instance to a
 * static Batch helper, so changes never reach the default instance or a message already built.
 * getBatchList reads the instance without copying it.
 */
package ads.proto;

import java.util.Collections;
import java.util.List;

public final class BatchBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public final void addAllBatch(Iterable iterable) {
        copyOnWrite();
        Batch.addAllBatch((Batch) instance, iterable);
    }

    public final List getBatchList() {
        // The list is wrapped read-only so callers cannot change it without going through
        // copyOnWrite.
        return Collections.unmodifiableList(((Batch) instance).getBatchList());
    }

    public final void clearBatch() {
        copyOnWrite();
        Batch.clearBatch((Batch) instance);
    }

    public final void addBatch(DeviceInfo3 value) {
        copyOnWrite();
        Batch.addBatch((Batch) instance, value);
    }

    public final void setBatchName(String batchName) {
        copyOnWrite();
        Batch.setBatchName((Batch) instance, batchName);
    }

    public final void setBatchHeader(TransactionOrigin batchHeader) {
        copyOnWrite();
        Batch.setBatchHeader((Batch) instance, batchHeader);
    }

    public final void addBatchEntry(StaticDeviceInfo batchEntry) {
        copyOnWrite();
        Batch.addBatchEntry((Batch) instance, batchEntry);
    }

    /**
     * This must receive Batch's default instance, because every method casts instance to Batch.
     */
    public BatchBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
