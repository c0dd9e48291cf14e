/*
 * Holds a mesh's layer array exactly as passed in, without copying it, in draw order.
 */
package app.mesh;

import com.google.android.gms.internal.ads.i3_2;

/**
 * One mesh: its layers, in the order they are drawn.
 */
public final class KeyframeSet {
    public final i3_2[] layers;

    public KeyframeSet(i3_2[] layers) {
        this.layers = layers;
    }
}
