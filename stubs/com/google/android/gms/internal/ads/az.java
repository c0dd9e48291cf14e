// Stand-in for Google Mobile Ads' obfuscated az: a receiver of named ad events.
package com.google.android.gms.internal.ads;

public interface az {
    void q0(String name, zo listener);

    void X();
}
