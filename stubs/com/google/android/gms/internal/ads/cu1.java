// Stand-in for Google Mobile Ads' obfuscated cu1: a set of int flags (a) in the order they were added.
package com.google.android.gms.internal.ads;

import android.util.SparseBooleanArray;

public final class cu1 {
    public final SparseBooleanArray a;

    public cu1(SparseBooleanArray flags) {
        this.a = flags;
    }

    /** The flag at the given index. */
    public int a(int index) {
        return a.keyAt(index);
    }
}
