/*
 * Holds only a constant log tag; the class has no instances.
 */
package c2;

/**
 * The player implementation's log tag.
 */
public final class h0_2 {

    public static final String m0 = "ExoPlayerImpl";

    private h0_2() {
    }
}
