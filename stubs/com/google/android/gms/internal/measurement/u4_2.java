// Stand-in for Google measurement's obfuscated u4_2: the flag registry's supplier (c); reading it loads nothing here.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class u4_2 {
    public static final Supplier<Object> c = () -> Boolean.TRUE;

    private u4_2() {
    }
}
