// Stand-in for Google measurement's obfuscated b4: the holder (c) of the supplier (b) of a flag group (b).
package com.google.android.gms.internal.measurement;

public final class b4 {
    public static final b4 c = new b4();

    public final Supplier b = new Supplier();

    public static final class Supplier {
        public final c4_2 b = new c4_2();
    }
}
