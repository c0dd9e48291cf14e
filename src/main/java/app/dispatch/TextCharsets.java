/*
 * Holds UTF-8 as a shared default charset constant; the class is never instantiated.
 */
package app.dispatch;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextCharsets {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    private TextCharsets() {
    }
}
