/*
 * Static string concatenation helpers; a null argument appears as the text null, as with Java's +
 * operator.
 */
package app.files;

/** Joins name and url parts. */
public final class FileNames {
    private FileNames() {}

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
