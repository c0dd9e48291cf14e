// Stand-in for Google Mobile Ads' obfuscated uc1 (bundled Tink): secure random bytes.
package com.google.android.gms.internal.ads;

import java.security.SecureRandom;

public final class uc1 {
    private static final SecureRandom random = new SecureRandom();

    private uc1() {
    }

    public static byte[] a(int size) {
        byte[] bytes = new byte[size];
        random.nextBytes(bytes);
        return bytes;
    }
}
