// Stand-in for Google measurement's obfuscated n4_2: the holder (c) of the supplier (b) of a flag group (b).
package com.google.android.gms.internal.measurement;

public final class n4_2 {
    public static final n4_2 c = new n4_2();

    public final Supplier b = new Supplier();

    public static final class Supplier {
        public final p4_2 b = new p4_2();
    }
}
