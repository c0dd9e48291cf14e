// Stand-in for Play services measurement's obfuscated bc_2: a provider that gives the value it was made with.
package com.google.android.gms.internal.measurement;

import kotlin.jvm.functions.Function0;

public final class bc_2 implements Function0<Object> {
    public final Object owner;
    public final Object value;
    public final int kind;

    public bc_2(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return value;
    }
}
