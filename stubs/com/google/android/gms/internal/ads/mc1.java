// Stand-in for Google Mobile Ads' obfuscated mc1: a primitive constructor for key type a and primitive type b.
package com.google.android.gms.internal.ads;

public class mc1 {
    public final Class<?> a;
    public final Class<?> b;

    public mc1(Class<?> keyType, Class<?> primitiveType) {
        this.a = keyType;
        this.b = primitiveType;
    }
}
