// Stand-in for Google Mobile Ads' obfuscated mq_2: the device's OS name (a), API level (b), model (c),
// maker (d) and OS version (e).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Build;

public final class mq_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    private mq_2() {
        a = "android";
        b = Build.VERSION.SDK_INT;
        c = Build.MODEL;
        d = Build.MANUFACTURER;
        e = Build.VERSION.RELEASE;
    }

    public static mq_2 f(Context context) {
        return new mq_2();
    }
}
