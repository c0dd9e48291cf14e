// Stand-in for the obfuscated l0_2 that the bundled ad code uses as an analytics event context: it keeps the params attached to it; nothing is sent.
package com.facebook.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class l0_2 {
    public final Object owner;
    public final Object sender;
    public final Object lifecycle;
    public final List<Object> params = new ArrayList<>();

    public l0_2(Object owner, Object sender, Object lifecycle) {
        this.owner = owner;
        this.sender = sender;
        this.lifecycle = lifecycle;
    }

    /** Attaches params that every later event of this context carries. */
    public void a(Object... attached) {
        synchronized (params) {
            Collections.addAll(params, attached);
        }
    }
}
