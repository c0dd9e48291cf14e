// Stand-in for Google measurement's obfuscated t5_2: the holder (c) of the supplier (b) of a flag group (b).
package com.google.android.gms.internal.measurement;

public final class t5_2 {
    public static final t5_2 c = new t5_2();

    public final Supplier b = new Supplier();

    public static final class Supplier {
        public final u5_2 b = new u5_2();
    }
}
