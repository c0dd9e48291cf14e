// Stand-in for Google Mobile Ads' obfuscated bq0: told when a queued task fails.
package com.google.android.gms.internal.ads;

public interface bq0 {
    void zza(Throwable t);
}
