// Stand-in for Google Mobile Ads' obfuscated oq1: a provider wrapper that keeps the first value it gives.
package com.google.android.gms.internal.ads;

public final class oq1 {
    private final Object delegate;

    private oq1(Object delegate) {
        this.delegate = delegate;
    }

    public static Object a(Object provider) {
        if (provider instanceof oq1 || provider instanceof qq1) {
            return provider;
        }
        return new oq1(provider);
    }

    public Object getDelegate() {
        return delegate;
    }
}
