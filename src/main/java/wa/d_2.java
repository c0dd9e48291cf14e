/*
 * Decodes one EBML varint per call. The position of the highest set bit in the first byte gives
 * the total length, the remaining bytes follow big-endian, and c keeps that length for the caller.
 */
package wa;

import java.io.IOException;

/** Reads EBML variable-length integers (VarintReader). */
public class d_2 {
    private final byte[] scratch = new byte[8];
    /** Length in bytes of the last varint read. */
    public int c;

    public long b(qa.l_2 input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength)
            throws IOException {
        input.readFully(scratch, 0, 1);
        int first = scratch[0] & 0xFF;
        int length = -1;
        // Finds the highest set bit. 0x81 gives length 1 and 0x40 gives length 2. A zero byte
        // leaves length at -1.
        for (int i = 0; i < 8; i++) {
            if ((first & (0x80 >> i)) != 0) {
                length = i + 1;
                break;
            }
        }
        // A zero first byte, or a length above the caller's cap, is rejected before any further
        // input is read.
        if (length == -1 || length > maximumAllowedLength) {
            throw ka.v0_2.a("Invalid varint length " + length, null);
        }
        input.readFully(scratch, 1, length - 1);
        c = length;
        long value = scratch[0] & 0xFFL;
        if (removeLengthMask) {
            // Removing the marker bit turns 0x42 0x86 into 0x0286, which is 646. Without removal
            // the value stays 0x4286.
            value &= ~(0x80L >> (length - 1));
        }
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (scratch[i] & 0xFFL);
        }
        return value;
    }
}
