// Stand-in for Google Mobile Ads' obfuscated d81 (bundled Tink): a primitive wrapper that makes a primitive from a keyset handle.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface d81 {
    Object d(Object keysetHandle, Class<?> primitiveClass) throws GeneralSecurityException;
}
