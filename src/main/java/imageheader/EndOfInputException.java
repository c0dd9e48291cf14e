/*
 * IOException thrown when a header read needs more bytes than the input holds.
 */
package imageheader;

import java.io.IOException;

/** The header ended before the bytes asked for. */
public final class EndOfInputException extends IOException {
    public EndOfInputException() {
        super("Unexpectedly reached end of a file");
    }
}
