// Stand-in for Google Mobile Ads' obfuscated t0_2: a scan state (subject a, found-flag b, path cache c,
// visited d, ignored e, found f) that also serves as an overlay whose events go nowhere.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.HashSet;

public class t0_2 {
    public Object a;
    public boolean b;
    public Object c;
    public final Object d = new HashSet<Object>();
    public final Object e = new HashSet<Object>();
    public final Object f = new HashSet<Object>();

    public t0_2(Object subject) {
        this.a = subject;
    }

    public void g(String event, HashMap<String, String> params) {
    }
}
