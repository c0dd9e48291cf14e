// Stand-in for Google Mobile Ads' obfuscated gs0: a small object pool shared by several holders.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

public final class gs0 {
    public final int kind;
    private final ArrayDeque<Object> free = new ArrayDeque<>();

    public gs0(int kind) {
        this.kind = kind;
    }

    public synchronized Object take() {
        return free.poll();
    }

    public synchronized void give(Object item) {
        free.push(item);
    }
}
