/*
 * IOException subclass for unparseable media data, with a static factory a that builds one from a
 * message and cause.
 */
package ka;

import java.io.IOException;

/** Thrown when media data can't be parsed (ParserException). */
public class v0_2 extends IOException {
    public v0_2(String message, Throwable cause) {
        super(message, cause);
    }

    /** A malformed container. */
    public static v0_2 a(String message, Throwable cause) {
        return new v0_2(message, cause);
    }
}
