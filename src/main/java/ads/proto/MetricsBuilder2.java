/*
 * Edits a Metrics message through a builder: each getter reads straight from the current instance,
 * and each setter calls copyOnWrite before passing the int to the matching static setter on
 * Metrics. Reads therefore never copy. The first write after construction or build swaps in a
 * private mutable copy, so messages that were already built keep their values. Attempt count and
 * backoff have setters but no getters in this builder.
 */
package ads.proto;

public final class MetricsBuilder2 extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Reads without copyOnWrite, so a field that has not been set returns whatever the starting
     * message holds.
     */
    public final int getWidth() {
        return ((Metrics) instance).getWidth();
    }

    public final void setWidth(int value) {
        // This call must come before the static setter, or the write would land on the shared
        // instance the builder started from.
        copyOnWrite();
        Metrics.setWidth((Metrics) instance, value);
    }

    public final int getHeight() {
        return ((Metrics) instance).getHeight();
    }

    public final void setHeight(int value) {
        copyOnWrite();
        Metrics.setHeight((Metrics) instance, value);
    }

    public final int getDepth() {
        return ((Metrics) instance).getDepth();
    }

    public final void setDepth(int value) {
        copyOnWrite();
        Metrics.setDepth((Metrics) instance, value);
    }

    public final int getRotation() {
        return ((Metrics) instance).getRotation();
    }

    public final void setRotation(int value) {
        copyOnWrite();
        Metrics.setRotation((Metrics) instance, value);
    }

    public final int getOrientation() {
        return ((Metrics) instance).getOrientation();
    }

    public final void setOrientation(int value) {
        copyOnWrite();
        Metrics.setOrientation((Metrics) instance, value);
    }

    public final int getLatency() {
        return ((Metrics) instance).getLatency();
    }

    public final void setLatency(int value) {
        copyOnWrite();
        Metrics.setLatency((Metrics) instance, value);
    }

    public final int getRetries() {
        return ((Metrics) instance).getRetries();
    }

    public final void setRetries(int value) {
        copyOnWrite();
        Metrics.setRetries((Metrics) instance, value);
    }

    public final int getTimeoutMs() {
        return ((Metrics) instance).getTimeoutMs();
    }

    public final void setTimeoutMs(int value) {
        copyOnWrite();
        Metrics.setTimeoutMs((Metrics) instance, value);
    }

    public final int getBatchSize() {
        return ((Metrics) instance).getBatchSize();
    }

    public final void setBatchSize(int value) {
        copyOnWrite();
        Metrics.setBatchSize((Metrics) instance, value);
    }

    public final int getSampleRate() {
        return ((Metrics) instance).getSampleRate();
    }

    public final void setSampleRate(int value) {
        copyOnWrite();
        Metrics.setSampleRate((Metrics) instance, value);
    }

    public final int getFlags() {
        return ((Metrics) instance).getFlags();
    }

    public final void setFlags(int value) {
        copyOnWrite();
        Metrics.setFlags((Metrics) instance, value);
    }

    public final void setAttemptCount(int value) {
        copyOnWrite();
        Metrics.setAttemptCount((Metrics) instance, value);
    }

    public final void setBackoffMs(int value) {
        copyOnWrite();
        Metrics.setBackoffMs((Metrics) instance, value);
    }

    /**
     * The given message becomes the builder's starting instance; it is copied on the first setter
     * call, not here.
     */
    public MetricsBuilder2(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
