/*
 * Parses a cue's setting string into name and value pairs, and turns cue markup into plain text.
 */
package u3;

import com.google.android.gms.internal.ads.v8_2;
import java.util.List;

/** WebVTT cue parsing (WebvttCueParser). */
public final class g_2 {
    private g_2() {
    }

    /** Reads "name:value" settings separated by blanks. */
    public static void e(String settings, v8_2 info) {
        // After trimming, the string is split on runs of spaces and tabs. A setting without a
        // colon, or one that starts with a colon, is skipped. Only the first colon splits, so
        // "a:b:c" gives name a and value b:c.
        for (String setting : settings.trim().split("[ \\t]+")) {
            int colon = setting.indexOf(':');
            if (colon > 0) {
                info.d.put(setting.substring(0, colon), setting.substring(colon + 1));
            }
        }
    }

    /** The cue text without its tags, with entities resolved. */
    public static CharSequence f(String id, String markup, List<?> styles) {
        String text = markup.replaceAll("<[^>]*>", "");
        // &amp; is replaced last, so "&amp;lt;" becomes the text "&lt;" and not "<".
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", " ").replace("&amp;", "&");
    }
}
