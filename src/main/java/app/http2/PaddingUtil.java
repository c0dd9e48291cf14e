/*
 * Gives the HTTP/2 frame payload length left once padding is removed, throwing when the padding
 * exceeds it.
 */
package app.http2;

import java.io.IOException;

public abstract class PaddingUtil {

    public static int lengthWithoutPadding(int length, int flags, int paddingDelta) throws IOException {
        // With the 0x8 flag a pad-length byte takes one byte: length 10, padding 3 gives 9 - 3 =
        // 6.
        if ((flags & 0x8) != 0)
            length--; // Padding.
        if (paddingDelta > length) {
            throw new IOException("PROTOCOL_ERROR padding " + paddingDelta + " > remaining length " + length);
        }
        return length - paddingDelta;
    }

}
