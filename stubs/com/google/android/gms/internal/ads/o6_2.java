// Stand-in for Google Mobile Ads' obfuscated o6_2 (bundled Tink): the random-id strategy marker (i).
package com.google.android.gms.internal.ads;

public final class o6_2 {
    public static final Object i = new Object();

    private o6_2() {
    }
}
