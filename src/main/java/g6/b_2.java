/*
 * Records one transcoder registration: a is the source class, b is the target class, and c is the
 * ResourceTranscoder between them.
 */
package g6;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/** A registered transcoder from one class to another. */
public final class b_2 {
    public final Class<?> a;
    public final Class<?> b;
    public final ResourceTranscoder<?, ?> c;

    public b_2(Class<?> from, Class<?> to, ResourceTranscoder<?, ?> transcoder) {
        this.a = from;
        this.b = to;
        this.c = transcoder;
    }
}
