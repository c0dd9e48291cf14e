// Stand-in for Chartboost's obfuscated tracking g_2: its nested c_2, made anew by a(); nothing is tracked.
package com.chartboost.sdk.tracking;

public class g_2 {
    public static class c_2 {
        public static c_2 a() {
            return new c_2();
        }
    }
}
