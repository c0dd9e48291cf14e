// Stand-in for Google Mobile Ads' obfuscated zb1 (bundled Tink): the key creation registry (b); no key creators are registered here.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public final class zb1 {
    public static final zb1 b = new zb1();

    public yb1 b(k81 parameters, Integer idRequirement) throws GeneralSecurityException {
        throw new GeneralSecurityException("Creating keys for " + parameters.getClass() + " is not supported");
    }
}
