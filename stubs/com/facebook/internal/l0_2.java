// Stand-in for the obfuscated l0_2 under com.facebook.internal: an ad unit's analytics context; a(...)
// adds parameters that go with every event it sends (nc_2.b sends nowhere here).
package com.facebook.internal;

import ads.core.DataListener;
import java.util.LinkedHashMap;

public class l0_2 {
    public final Object helper;
    public final Object sender;
    public final Object lifecycle;
    public final LinkedHashMap<String, Object> params = new LinkedHashMap<>();

    public l0_2(Object helper, Object sender, Object lifecycle) {
        this.helper = helper;
        this.sender = sender;
        this.lifecycle = lifecycle;
    }

    public void a(DataListener... added) {
        for (DataListener param : added) {
            param.deliver(params);
        }
    }
}
