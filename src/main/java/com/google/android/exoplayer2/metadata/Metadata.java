package com.google.android.exoplayer2.metadata;

/**
 * Timed metadata entries of a stream.
 */
public final class Metadata {
    public final Object[] entries;

    public Metadata(Object... entries) {
        this.entries = entries;
    }
}
