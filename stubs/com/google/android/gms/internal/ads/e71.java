// Stand-in for Google Mobile Ads' obfuscated e71: a big-endian bit reader over a byte array.
package com.google.android.gms.internal.ads;

public final class e71 {
    private final byte[] data;
    private final int limit;
    private int bitPosition;

    public e71(byte[] data, int limit, int unusedMask, byte unused) {
        this.data = data;
        this.limit = limit;
    }

    /** Moves to the given bit position. */
    public void r(int position) {
        if (position < 0 || position > limit * 8) {
            throw new IllegalArgumentException("position " + position + " out of range");
        }
        bitPosition = position;
    }

    /** The current bit position. */
    public int g() {
        return bitPosition;
    }

    /** Reads up to 32 bits as an int. */
    public int i(int numBits) {
        if (numBits == 0) {
            return 0;
        }
        if (bitPosition + numBits > limit * 8) {
            throw new IllegalStateException("read past the end");
        }
        int value = 0;
        for (int n = 0; n < numBits; n++) {
            int bit = (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
            value = (value << 1) | bit;
            bitPosition++;
        }
        return value;
    }
}
