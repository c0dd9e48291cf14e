// Stand-in for Google Mobile Ads' obfuscated w30: a batch of pending request futures (a).
package com.google.android.gms.internal.ads;

import java.util.List;

public class w30 {
    public final List<?> a;

    public w30(List<?> futures) {
        this.a = futures;
    }
}
