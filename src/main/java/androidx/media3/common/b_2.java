/*
 * Snapshots a builder into final fields, and a() hands out a fresh builder with those values, so a
 * format is changed by copying, editing and rebuilding.
 */
package androidx.media3.common;

import java.util.List;

import media3format.Media3FormatBuilder;

/**
 * A media3 format: id (a), language (d), selection flags (e), sample MIME type (m, also n),
 * initialization data (p), subsample offset (r) and accessibility channel (F); a() gives a
 * builder of it.
 */
public final class b_2 {
    public final String a;
    public final String d;
    public final int e;
    public final String m;
    public final String n;
    public final List<byte[]> p;
    public final long r;
    public final int F;

    public b_2(Media3FormatBuilder builder) {
        this.a = builder.id;
        this.d = builder.language;
        this.e = builder.selectionFlags;
        this.m = builder.sampleMimeType;
        // Filled from the same builder field as m, so n always equals m.
        this.n = builder.sampleMimeType;
        // Held by reference, not copied: the builder, this format and builders from a() share one
        // list.
        this.p = builder.initializationData;
        this.r = builder.subsampleOffsetUs;
        this.F = builder.accessibilityChannel;
    }

    public Media3FormatBuilder a() {
        Media3FormatBuilder builder = new Media3FormatBuilder();
        builder.id = a;
        builder.language = d;
        builder.selectionFlags = e;
        builder.sampleMimeType = m;
        builder.initializationData = p;
        builder.subsampleOffsetUs = r;
        builder.accessibilityChannel = F;
        return builder;
    }
}
