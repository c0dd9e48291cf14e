// Stand-in for Google measurement's obfuscated w4_2: a flag factory (a); each flag answers its default.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class w4_2 {
    public static final w4_2 a = new w4_2();

    public Supplier<Object> a(int id, String name, boolean defaultValue) {
        return () -> defaultValue;
    }

    public Supplier<Object> f(int id, long defaultValue, String name) {
        return () -> defaultValue;
    }
}
