// Stand-in for Chartboost's obfuscated ul_2: holds the b_2 callback type.
package com.chartboost.sdk.impl;

public final class ul_2 {
    private ul_2() {
    }

    public interface b_2 {
        void a();
    }
}
