// Stand-in for Google Mobile Ads' obfuscated yc1 (bundled Tink): the registered key parsers (b), by parser index.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public final class yc1 {
    public final Map<wc1, Object> b = new HashMap<>();
}
