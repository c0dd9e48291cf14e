// Stand-in for Google Mobile Ads' obfuscated ck1 (bundled Tink): a key type's object identifier (the bytes of its type URL).
package com.google.android.gms.internal.ads;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class ck1 {
    private final byte[] bytes;

    public ck1(String typeUrl) {
        this.bytes = typeUrl.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ck1 && Arrays.equals(bytes, ((ck1) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
