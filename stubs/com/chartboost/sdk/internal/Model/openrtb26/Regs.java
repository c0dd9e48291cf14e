// Stand-in for Chartboost's OpenRTB 2.6 Regs model: a() makes a new one; nothing is requested or sent.
package com.chartboost.sdk.internal.Model.openrtb26;

public class Regs {
    public static Regs a() {
        return new Regs();
    }
}
