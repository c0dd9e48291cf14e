// Stand-in for Google measurement zzoh: a trigger URI with its source and time; no triggers are sent here.
package com.google.android.gms.measurement.internal;

public final class zzoh {
    public final String uri;
    public final int source;
    public final long timestamp;

    public zzoh(String uri, int source, long timestamp) {
        this.uri = uri;
        this.source = source;
        this.timestamp = timestamp;
    }
}
