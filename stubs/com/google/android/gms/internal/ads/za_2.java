// Stand-in for Google Mobile Ads' obfuscated za_2: supplies the network cache directory.
package com.google.android.gms.internal.ads;

import java.io.File;

public interface za_2 {
    File zza_3();
}
