// Stand-in for Google measurement's obfuscated l3_2: the holder (c) of the supplier (b) of a flag group (b).
package com.google.android.gms.internal.measurement;

public final class l3_2 {
    public static final l3_2 c = new l3_2();
    public final Supplier b = new Supplier();

    public static final class Supplier {
        public final m3_2 b = new m3_2();
    }
}
