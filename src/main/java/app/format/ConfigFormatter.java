/*
 * Stateless static helpers: string joins that render null as null, a StringBuilder helper that
 * appends and then takes a snapshot, and checks on whether a Context is a live Activity.
 */
package app.format;

import android.app.Activity;
import android.content.Context;

/**
 * Small string and context helpers shared by config, ads and screens.
 */
public final class ConfigFormatter {
    private ConfigFormatter() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String appendField(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        // Returns a snapshot of the whole builder, earlier contents included: with sb holding a,
        // the call appendField(sb, 5, ',') gives a5, and sb keeps growing.
        return sb.toString();
    }

    public static String format(Object value, String prefix) {
        // The prefix comes first despite the parameter order, so format(7, "n=") gives n=7.
        return prefix + value;
    }

    public static StringBuilder buildWithInt(int value, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }

    public static boolean isActivityContext(Context context) {
        return context instanceof Activity;
    }

    // True while the screen is alive, so its bound service may still be used.
    public static boolean isServiceReady(Context context) {
        // An application or service context is never ready; only an activity that is neither
        // finishing nor destroyed counts as ready.
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        // Activity.isDestroyed needs API level 17 or later.
        return !activity.isFinishing() && !activity.isDestroyed();
    }
}
