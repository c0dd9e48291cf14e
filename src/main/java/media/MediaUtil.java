/*
 * A shared empty byte array, so fields can start non-null without allocating.
 */
package media;

public final class MediaUtil {
    public static final byte[] EMPTY_BYTES = new byte[0];

    private MediaUtil() {
    }
}
