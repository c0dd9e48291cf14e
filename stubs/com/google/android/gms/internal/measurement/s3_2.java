// Stand-in for Google measurement's obfuscated s3_2: the holder (c) of the supplier (b) of a flag group (b).
package com.google.android.gms.internal.measurement;

public final class s3_2 {
    public static final s3_2 c = new s3_2();
    public final Supplier b = new Supplier();

    public static final class Supplier {
        public final t3 b = new t3();
    }
}
