/*
 * Only pairs the two parts. In extended coordinates the affine point is (X/Z, Y/Z), and T = XY/Z.
 */
package core;

/** A curve point in extended coordinates: xyz holds X, Y and Z, t holds T. */
public final class PartialPoint {
    public final Object xyz;
    public final Object t;

    public PartialPoint(Object xyz, Object t) {
        this.xyz = xyz;
        this.t = t;
    }
}
