// Stand-in for AppLovin's MaxFullscreenAdImpl: a full-screen ad that never loads here, so its posted steps do nothing.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void m(MaxFullscreenAdImpl ad) {
    }

    public static class b_2 {
        public static void d(b_2 listener) {
        }
    }
}
