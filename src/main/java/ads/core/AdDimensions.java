/*
 * Width and height are kept as given, with no check against zero or negative values.
 */
package ads.core;

/** Requested size of an ad view, in pixels. */
public final class AdDimensions {
    public final int width;
    public final int height;

    public AdDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
