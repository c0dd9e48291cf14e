// Stand-in for Google measurement's obfuscated h3_2: a flag factory (a); each flag answers its default.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class h3_2 {
    public static final h3_2 a = new h3_2();

    public Supplier<Object> a(int id, String name, boolean defaultValue) {
        return () -> defaultValue;
    }

    public Supplier<Object> f(int id, long defaultValue, String name) {
        return () -> defaultValue;
    }

    public Supplier<Object> h(int id, String name, String defaultValue) {
        return () -> defaultValue;
    }
}
