// Stand-in for Google Mobile Ads' obfuscated gz: a finished call: its duration (a), body (b) and response (c).
package com.google.android.gms.internal.ads;

public class gz {
    public long a;
    public Object b;
    public Object c;

    public gz(Object response) {
        this.c = response;
    }
}
