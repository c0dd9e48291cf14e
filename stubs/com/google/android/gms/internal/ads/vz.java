// Stand-in for Google Mobile Ads' obfuscated vz: a task with one action, zza.
package com.google.android.gms.internal.ads;

public interface vz {
    void zza();
}
