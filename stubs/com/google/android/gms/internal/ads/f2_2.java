// Stand-in for Google Mobile Ads' obfuscated f2_2: finds an optional extension's extractor constructor.
package com.google.android.gms.internal.ads;

import java.lang.reflect.Constructor;

public interface f2_2 {
    Constructor<?> zza() throws ClassNotFoundException, NoSuchMethodException;
}
