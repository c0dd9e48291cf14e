// Stand-in for Google Mobile Ads VersionInfoParcel: the SDK version, major (c) and minor (d).
package com.google.android.gms.ads.internal.util.client;

public final class VersionInfoParcel {
    public final int c;
    public final int d;

    public VersionInfoParcel(int major, int minor) {
        this.c = major;
        this.d = minor;
    }
}
