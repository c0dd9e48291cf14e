// Stand-in for Google measurement's obfuscated o3_2: one boolean flag (a), answering its default, false.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class o3_2 {
    public static final Supplier<Object> a = () -> Boolean.FALSE;

    private o3_2() {
    }
}
