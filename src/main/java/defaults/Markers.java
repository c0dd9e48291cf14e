/*
 * A unique object, so an identity check tells it apart from any real value.
 */
package defaults;

/** Marker values. */
public final class Markers {
    public static final Object UNINITIALIZED = new Object();

    private Markers() {
    }
}
