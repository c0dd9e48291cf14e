package androidx.media3.common;

import media3format.Media3FormatBuilder;

/** A media3 format: its sample MIME type and subsample offset (r); a() gives a builder of it. */
public final class b_2 {
    public final String n;
    public final long r;

    public b_2(Media3FormatBuilder builder) {
        this.n = builder.sampleMimeType;
        this.r = builder.subsampleOffsetUs;
    }

    public Media3FormatBuilder a() {
        Media3FormatBuilder builder = new Media3FormatBuilder();
        builder.sampleMimeType = n;
        builder.subsampleOffsetUs = r;
        return builder;
    }
}
