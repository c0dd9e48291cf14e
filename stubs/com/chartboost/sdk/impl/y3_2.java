// Stand-in for Chartboost's obfuscated y3_2: a() makes a new one; nothing is requested or sent.
package com.chartboost.sdk.impl;

public class y3_2 {
    public static y3_2 a() {
        return new y3_2();
    }
}
