// Stand-in for Google measurement's obfuscated d4: one boolean flag (b), answering its default, false.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class d4 {
    public static final Supplier<Object> b = () -> Boolean.FALSE;

    private d4() {
    }
}
