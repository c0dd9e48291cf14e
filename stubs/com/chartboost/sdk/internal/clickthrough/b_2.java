// Stand-in for Chartboost's obfuscated click-through handler b_2: a() makes a new one; nothing is requested or sent.
package com.chartboost.sdk.internal.clickthrough;

public class b_2 {
    public static b_2 a() {
        return new b_2();
    }
}
