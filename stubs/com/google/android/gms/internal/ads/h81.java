// Stand-in for Google Mobile Ads' obfuscated h81 (bundled Tink): a keyset entry: key a, status b (code f), id c, primary d, parse failed e.
package com.google.android.gms.internal.ads;

public final class h81 {
    public final yb1 a;
    public final f81 b;
    public final int c;
    public final boolean d;
    public final boolean e;
    public final int f;

    public h81(yb1 key, int statusCode, int id, boolean isPrimary, boolean failed) {
        this.a = key;
        this.f = statusCode;
        this.b = f81.forCode(statusCode);
        this.c = id;
        this.d = isPrimary;
        this.e = failed;
    }
}
