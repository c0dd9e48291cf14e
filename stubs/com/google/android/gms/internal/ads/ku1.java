// Stand-in for Google Mobile Ads' obfuscated ku1: a task by kind; kind 16 runs its runnable subject.
package com.google.android.gms.internal.ads;

public final class ku1 implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public ku1(Object first, Object second, int kind, boolean unused) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 16 && first instanceof Runnable) {
            ((Runnable) first).run();
        }
    }
}
