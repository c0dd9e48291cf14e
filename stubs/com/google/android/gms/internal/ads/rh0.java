// Stand-in for Google Mobile Ads' obfuscated rh0 (bundled Tink): an ECDSA private value (c).
package com.google.android.gms.internal.ads;

import java.math.BigInteger;

public final class rh0 {
    public final BigInteger c;

    public rh0(BigInteger privateValue) {
        this.c = privateValue;
    }
}
