// Stand-in for Guava's obfuscated y_2: an already cancelled future; f is the shared instance.
package com.google.common.util.concurrent;

public final class y_2 extends AbstractFuture<Object> {
    public static final y_2 f = new y_2();

    public y_2() {
        cancel(false);
    }
}
