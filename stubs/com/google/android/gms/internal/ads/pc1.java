// Stand-in for Google Mobile Ads' obfuscated pc1: a primitive registry, constructors (a) and wrappers (b) by key.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class pc1 {
    public final Map<Object, Object> a = new HashMap<>();
    public final Map<Object, Object> b = new HashMap<>();
}
