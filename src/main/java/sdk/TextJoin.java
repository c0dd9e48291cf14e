/*
 * prepend leaves the builder unchanged; a null prefix yields the literal text null in front.
 */
package sdk;

public final class TextJoin {
    private TextJoin() {
    }

    /** prefix followed by the builder's text. */
    public static String prepend(StringBuilder builder, String prefix) {
        return prefix + builder;
    }
}
