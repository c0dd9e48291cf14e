// Stand-in for Google Mobile Ads' obfuscated qq1: an instance factory: a provider that always gives the one value.
package com.google.android.gms.internal.ads;

public final class qq1 {
    public final Object a;

    private qq1(Object instance) {
        this.a = instance;
    }

    public static qq1 a(Object instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new qq1(instance);
    }

    public static qq1 b(Object instance) {
        return new qq1(instance);
    }

    public Object get() {
        return a;
    }
}
