// Stand-in for Google Mobile Ads' obfuscated m81 (bundled Tink): the output prefix types; code is the number the keyset protos use.
package com.google.android.gms.internal.ads;

public enum m81 {
    UNKNOWN_PREFIX(2),
    TINK(3),
    LEGACY(4),
    RAW(5),
    CRUNCHY(6);

    public final int code;

    m81(int code) {
        this.code = code;
    }
}
