/*
 * A null check that returns its argument, so it can wrap an expression inline.
 */
package media3util;

/** State checks. */
public final class Media3Checks {
    private Media3Checks() {
    }

    public static <T> T checkStateNotNull(T reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }
}
