// Stand-in for Google Mobile Ads' obfuscated u80: an event reporter holding a handler (b) and a
// client (c); the events it is given are reported nowhere.
package com.google.android.gms.internal.ads;

public class u80 {
    public Object b;
    public Object c;
    /** The init response this wraps, when made as a load result. */
    public Object response;

    public u80() {
    }

    public u80(Object response) {
        this.response = response;
    }

    public u80(Object b, Object c) {
        this.b = b;
        this.c = c;
    }

    public void j(Object event, String instanceId) {
    }

    public void o(String method) {
    }
}
