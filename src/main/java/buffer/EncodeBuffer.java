/*
 * Carries mutable state through one encoding pass. Encoders read input from position, append
 * codewords to output, and grow the symbol size as they need more room.
 */
package buffer;

import app.codec.CapacityInfo;

/** State of one Data Matrix encoding run: the message, the read position and the codewords so far. */
public final class EncodeBuffer {
    public final String input;
    public int position;
    public final Object output = new StringBuilder();
    /** The chosen symbol size (a CapacityInfo), or null until one is needed. */
    public Object formatter;
    /** The scheme to switch to next, or -1 to stay. */
    public int status = -1;
    /** Characters at the end that are left for another step. */
    public int reserved;

    public EncodeBuffer(String input) {
        this.input = input;
    }

    public boolean hasRemaining() {
        // reserved moves the readable end back: with 10 characters and 2 reserved, reading stops
        // before position 8.
        return position < input.length() - reserved;
    }

    public char currentChar() {
        return input.charAt(position);
    }

    public void append(char codeword) {
        ((StringBuilder) output).append(codeword);
    }

    /** Picks a symbol size that holds at least the given number of codewords. */
    public void ensureCapacity(int codewords) {
        // The size only grows. A request within the current capacity keeps it, so a later smaller
        // count never shrinks the symbol.
        if (formatter == null || codewords > ((CapacityInfo) formatter).capacity) {
            formatter = CapacityInfo.lookup(codewords);
        }
    }
}
