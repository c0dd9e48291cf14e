package androidx.media3.common;

import java.util.List;

import format.FormatBuilder;

/**
 * The format of a media track, built from a FormatBuilder: id (a), language (d), selection flags
 * (e), sample MIME type (m), initialization data (p) and accessibility channel (F).
 */
public final class b_2 {
    public final String a;
    public final String d;
    public final int e;
    public final String m;
    public final List<byte[]> p;
    public final int F;

    public b_2(FormatBuilder builder) {
        this.a = builder.id;
        this.d = builder.language;
        this.e = builder.selectionFlags;
        this.m = builder.sampleMimeType;
        this.p = builder.initializationData;
        this.F = builder.accessibilityChannel;
    }
}
