// Stand-in for the Facebook SDK's obfuscated q_2: a waiting settings request, its callback (a) and app id (b).
package com.facebook.internal;

public final class q_2 {
    public interface Callback {
        void d(r_2 settings);
    }

    public final Callback a;
    public final String b;

    public q_2(Callback a, String b) {
        this.a = a;
        this.b = b;
    }
}
