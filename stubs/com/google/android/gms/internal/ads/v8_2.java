// Stand-in for the obfuscated WebVTT cue info builder bundled in Google Mobile Ads: text and settings.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class v8_2 {
    public CharSequence c;
    public final Map<String, String> d = new HashMap<>();

    public v1.a_2 b() {
        v1.a_2 builder = new v1.a_2();
        builder.a = c;
        return builder;
    }
}
