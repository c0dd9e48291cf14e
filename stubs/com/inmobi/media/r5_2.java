// Stand-in for InMobi's obfuscated r5_2: a success step that has nothing to pass on here.
package com.inmobi.media;

public final class r5_2 {
    private r5_2() {
    }

    public static void a(Object handler, Object result) {
    }
}
