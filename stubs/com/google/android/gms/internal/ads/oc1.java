// Stand-in for Google Mobile Ads' obfuscated oc1: the registry key (key type, primitive type).
package com.google.android.gms.internal.ads;

import java.util.Objects;

public final class oc1 {
    private final Class<?> a;
    private final Class<?> b;

    public oc1(Class<?> keyType, Class<?> primitiveType) {
        this.a = keyType;
        this.b = primitiveType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof oc1 && ((oc1) o).a == a && ((oc1) o).b == b;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }

    @Override
    public String toString() {
        return (a == null ? "null" : a.getSimpleName()) + " with primitive type: " + (b == null ? "null" : b.getSimpleName());
    }
}
