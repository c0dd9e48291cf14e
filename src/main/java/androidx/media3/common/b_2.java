package androidx.media3.common;

import java.util.List;

/** A media format: its sample MIME type (m) and initialization data (p). */
public final class b_2 {
    public final String m;
    public final List<byte[]> p;

    public b_2(String sampleMimeType, List<byte[]> initializationData) {
        this.m = sampleMimeType;
        this.p = initializationData;
    }
}
