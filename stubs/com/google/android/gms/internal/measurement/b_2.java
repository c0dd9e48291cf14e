// Stand-in for Play services measurement's obfuscated b_2: an event (name, timestamp, params) that clones itself.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class b_2 implements Cloneable {
    public String a;
    public long b;
    public Bundle c;

    public b_2(String name, long timestamp, Bundle params) {
        this.a = name;
        this.b = timestamp;
        this.c = params == null ? new Bundle() : params;
    }

    @Override
    public b_2 clone() {
        return new b_2(a, b, new Bundle(c));
    }
}
