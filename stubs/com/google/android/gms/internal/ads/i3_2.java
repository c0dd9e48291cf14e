// Stand-in for Google Mobile Ads' obfuscated i3_2: one mesh layer (mode, vertices, texture coordinates, kind).
package com.google.android.gms.internal.ads;

public final class i3_2 {
    public final int a;
    public final float[] b;
    public final float[] c;
    public final int d;

    public i3_2(int mode, float[] vertices, float[] textureCoords, int kind) {
        this.a = mode;
        this.b = vertices;
        this.c = textureCoords;
        this.d = kind;
    }
}
