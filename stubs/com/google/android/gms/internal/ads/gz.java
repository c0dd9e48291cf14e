// Stand-in for Google Mobile Ads' obfuscated gz: a finished call, holding its response (c).
package com.google.android.gms.internal.ads;

public class gz {
    public Object c;

    public gz(Object response) {
        this.c = response;
    }
}
