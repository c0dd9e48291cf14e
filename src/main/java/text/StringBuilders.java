/*
 * Joins two strings into a new builder for further appends; a null string is appended as the text
 * "null".
 */
package text;

/** StringBuilder helpers. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder of(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }
}
