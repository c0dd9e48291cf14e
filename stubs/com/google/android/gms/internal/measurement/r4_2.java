// Stand-in for Google measurement's obfuscated r4_2: the test flag registry's supplier (c); reading it loads nothing here.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class r4_2 {
    public static final Supplier<Object> c = () -> Boolean.TRUE;

    private r4_2() {
    }
}
