/*
 * Returns a builder so the caller can keep appending; a null first argument throws
 * NullPointerException, while a null second appends the text null.
 */
package ui;

/** Starts a text builder with two parts already in it. */
public final class BackButtonState {
    private BackButtonState() {}

    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
