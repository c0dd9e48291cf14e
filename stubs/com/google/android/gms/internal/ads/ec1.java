// Stand-in for Google Mobile Ads' obfuscated ec1 (bundled Tink): the key serialization registry (b); no key types are registered here.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;

public final class ec1 {
    public static final ec1 b = new ec1();

    public final AtomicReference<yc1> a = new AtomicReference<>(new yc1());

    /** Serializes a key; only keys kept in their serialization can be. */
    public Object f(yb1 key) throws GeneralSecurityException {
        if (key instanceof wb1) {
            return ((wb1) key).serialization;
        }
        throw new GeneralSecurityException("No serializer for " + key.getClass());
    }

    /** Parses a serialization; there are no parsers here. */
    public yb1 e(sc1 serialization) throws GeneralSecurityException {
        // Tink's registry parses serializations of the key types registered with it, while this
        // stub throws for every serialization it is given.
        throw new GeneralSecurityException("No parser for " + serialization.b);
    }
}
