// Stand-in for Google measurement's obfuscated a5_2: the holder (c) of the supplier (b) of a flag group (b).
package com.google.android.gms.internal.measurement;

public final class a5_2 {
    public static final a5_2 c = new a5_2();

    public final Supplier b = new Supplier();

    public static final class Supplier {
        public final b5_2 b = new b5_2();
    }
}
