// Stand-in for Google Mobile Ads' obfuscated vh_2: a content fetch task; starting it fetches nothing here.
package com.google.android.gms.internal.ads;

public class vh_2 {
    private boolean started;

    public void b() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }
}
