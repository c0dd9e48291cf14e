// Stand-in for Google Mobile Ads' obfuscated hi0: the pending ad load requests, taken in order.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

public class hi0 {
    private final ArrayDeque<no0> pending = new ArrayDeque<>();

    public void add(no0 request) {
        pending.add(request);
    }

    /** The next pending request, or null. */
    public no0 a() {
        return pending.poll();
    }

    /** A request got its response; it is no longer pending. */
    public void b(pi0 response, no0 request) {
        pending.remove(request);
    }

    /** A request failed; it is no longer pending. */
    public void c(no0 request) {
        pending.remove(request);
    }
}
