// Stand-in for Google Mobile Ads' obfuscated l81 (bundled Tink): the key material types; code is the number the keyset protos use.
package com.google.android.gms.internal.ads;

public enum l81 {
    UNKNOWN_KEYMATERIAL(2),
    SYMMETRIC(3),
    ASYMMETRIC_PRIVATE(4),
    ASYMMETRIC_PUBLIC(5),
    REMOTE(6);

    public final int code;

    l81(int code) {
        this.code = code;
    }
}
