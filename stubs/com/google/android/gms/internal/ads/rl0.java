// Stand-in for Google Mobile Ads' obfuscated rl0: a factory wrapping one provider.
package com.google.android.gms.internal.ads;

public final class rl0 {
    public final Object a;
    public final int kind;

    public rl0(Object a, int kind) {
        this.a = a;
        this.kind = kind;
    }
}
