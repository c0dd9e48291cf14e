// Stand-in for Google Mobile Ads' obfuscated il1 (bundled Tink): an immutable byte string.
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public final class il1 {
    private final byte[] bytes;

    public il1(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof il1 && Arrays.equals(bytes, ((il1) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
