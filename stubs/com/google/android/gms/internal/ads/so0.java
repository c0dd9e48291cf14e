// Stand-in for Google Mobile Ads' obfuscated so0: a small task object keeping its kind and subject.
package com.google.android.gms.internal.ads;

public class so0 {
    public final int kind;
    public final Object subject;

    public so0(int kind, Object subject) {
        this.kind = kind;
        this.subject = subject;
    }
}
