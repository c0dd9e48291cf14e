// Stand-in for Google Mobile Ads' obfuscated iq1 (bundled Tink): conversions between key material and prefix types and their proto codes.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public final class iq1 {
    private iq1() {
    }

    public static int f(l81 type) {
        return type.code;
    }

    public static int o(m81 type) {
        return type.code;
    }

    public static l81 l(int code) throws GeneralSecurityException {
        for (l81 type : l81.values()) {
            if (type.code == code) {
                return type;
            }
        }
        throw new GeneralSecurityException("Unknown key material type " + code);
    }

    public static m81 n(int code) throws GeneralSecurityException {
        for (m81 type : m81.values()) {
            if (type.code == code) {
                return type;
            }
        }
        throw new GeneralSecurityException("Unknown output prefix type " + code);
    }
}
