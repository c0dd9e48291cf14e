// Stand-in for Google Mobile Ads' obfuscated vl_2: the content-fetch flag (b), answering its default, false.
package com.google.android.gms.internal.ads;

public final class vl_2 {
    public static final vl_2 b = new vl_2(Boolean.FALSE);

    private final Object defaultValue;

    private vl_2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object u() {
        return defaultValue;
    }
}
