// Stand-in for Google Mobile Ads' obfuscated g81 (bundled Tink): a keyset builder entry: primary a, parameters b, id strategy c.
package com.google.android.gms.internal.ads;

public final class g81 {
    public boolean a;
    public final k81 b;
    public Object c;

    public g81(k81 parameters) {
        this.b = parameters;
    }
}
