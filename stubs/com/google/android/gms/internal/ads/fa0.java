// Stand-in for Google Mobile Ads' obfuscated fa0: a web view whose bridge (b) takes messages (d).
package com.google.android.gms.internal.ads;

import java.util.Map;

public class fa0 {
    public final Bridge b;

    public fa0(Bridge bridge) {
        this.b = bridge;
    }

    public interface Bridge {
        void d(Map<String, ?> message);
    }
}
