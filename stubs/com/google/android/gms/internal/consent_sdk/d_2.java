// Stand-in for the consent SDK's obfuscated d_2: here a plain holder of nine views (the screens'
// view bindings) and a debug log line.
package com.google.android.gms.internal.consent_sdk;

import android.util.Log;

public final class d_2 {
    public final int kind;
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;

    public d_2(int kind) {
        this.kind = kind;
    }

    public d_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i) {
        this.kind = 0;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    /** Logs a debug message: the text followed by the value. */
    public static void d(String text, Object value) {
        Log.d("FirebaseCrashlytics", text + value);
    }
}
