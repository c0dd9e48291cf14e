// Stand-in for Google Mobile Ads' obfuscated c70: an OMID partner: name and version.
package com.google.android.gms.internal.ads;

public final class c70 {
    public final String name;
    public final String version;

    public c70(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
