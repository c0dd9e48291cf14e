/*
 * Attaches a fresh StyleSpan with the given style over start to end, using the caller's span
 * flags.
 */
package spans;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

public final class SpanUtils {

    private SpanUtils() {
    }

    public static void setStyleSpan(int style, SpannableStringBuilder builder, int start, int end, int flags) {
        builder.setSpan(new StyleSpan(style), start, end, flags);
    }
}
