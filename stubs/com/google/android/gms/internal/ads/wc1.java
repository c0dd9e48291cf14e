// Stand-in for Google Mobile Ads' obfuscated wc1 (bundled Tink): a parser index: serialization class and key identifier.
package com.google.android.gms.internal.ads;

import java.util.Objects;

public final class wc1 {
    private final Class<?> serializationClass;
    private final ck1 identifier;

    public wc1(Class<?> serializationClass, ck1 identifier) {
        this.serializationClass = serializationClass;
        this.identifier = identifier;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof wc1)) {
            return false;
        }
        wc1 other = (wc1) o;
        return serializationClass.equals(other.serializationClass) && identifier.equals(other.identifier);
    }

    @Override
    public int hashCode() {
        return Objects.hash(serializationClass, identifier);
    }
}
