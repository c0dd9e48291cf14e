// Stand-in for the consent SDK's obfuscated z2_2: the consent components built from their four
// dependencies.
package com.google.android.gms.internal.consent_sdk;

public class z2_2 {
    public final h_2 a;
    public final Object b;
    public final p_2 c;
    public final a0_2 d;

    public z2_2(h_2 a, Object b, p_2 c, a0_2 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
