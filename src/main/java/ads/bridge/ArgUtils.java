/*
 * Static string and list helpers and an error logger, on a class that also carries a kind.
 */
package ads.bridge;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ArgUtils {
    public final int kind;

    public ArgUtils(int kind) {
        this.kind = kind;
    }

    /**
     * Appends to the caller's builder, so its earlier text is kept: a builder holding "x", given
     * "a" and "b", returns "xab" and keeps holding it.
     */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static void appendAll(String first, String second, String third, StringBuilder builder) {
        builder.append(first).append(second).append(third);
    }

    /**
     * The arguments from index start on, as a new list.
     */
    public static List argsFrom(int start, List args) {
        // Returns a copy, not a view, so later changes to args don't show through; start must be
        // between 0 and args.size(), or subList throws.
        return new ArrayList(args.subList(start, args.size()));
    }

    /**
     * Logs the throwable under tag with the message parts joined; extra and data, when given, are
     * appended.
     */
    public static void logThrowable(String tag, String message, String detail, Throwable throwable, Object extra,
                                    Object data, boolean verbose, boolean remote, boolean sync) {
        // The message must not be null, because new StringBuilder(null) throws. With message "Load
        // ", detail "failed" and extra 3, the logged line is "Load failed 3".
        StringBuilder builder = new StringBuilder(message).append(detail);
        if (extra != null) {
            builder.append(' ').append(extra);
        }
        if (data != null) {
            builder.append(' ').append(data);
        }
        Log.e(tag, builder.toString(), throwable);
    }
}
