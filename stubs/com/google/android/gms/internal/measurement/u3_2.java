// Stand-in for Google measurement's obfuscated u3_2: one string flag (c), answering its default, empty.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class u3_2 {
    public static final Supplier<Object> c = () -> "";

    private u3_2() {
    }
}
