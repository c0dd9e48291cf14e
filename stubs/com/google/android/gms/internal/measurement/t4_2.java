// Stand-in for Google measurement's obfuscated t4_2: a test flag factory (a); each flag answers its default.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class t4_2 {
    public static final t4_2 a = new t4_2();

    public Supplier<Object> f(int id, long defaultValue, String name) {
        return () -> defaultValue;
    }
}
