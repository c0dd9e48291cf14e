/*
 * Static string helpers. joinStrings concatenates its parts, so a null part shows up as the text
 * "null".
 */
package ads.core;

/** String helpers of the ad SDK. */
public final class Helpers {
    private Helpers() {
    }

    public static String joinStrings(String first, String second, String third) {
        return first + second + third;
    }
}
