/*
 * Extends IOException, so it travels through read paths declaring IOException, adding a
 * malformed-content flag and an int data type.
 */
package exoplayer;

import java.io.IOException;

/** The media could not be parsed. */
public class ParserException extends IOException {
    public final boolean contentIsMalformed;
    public final int dataType;

    public ParserException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }
}
