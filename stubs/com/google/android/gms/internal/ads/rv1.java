// Stand-in for Google Mobile Ads' obfuscated rv1: a media codec (name b) that checks formats; no codec is present here.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class rv1 {
    public String b;

    /** Whether the codec can decode the format. */
    public boolean f(Context context, iv1 format, boolean secure) {
        return false;
    }

    /** Whether the codec can adapt to the format. */
    public boolean g(iv1 format) {
        return false;
    }
}
