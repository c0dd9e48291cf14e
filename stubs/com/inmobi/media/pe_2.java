// Stand-in for InMobi's obfuscated pe_2: a callback that keeps the last value it was given.
package com.inmobi.media;

import kotlin.Unit;

public class pe_2 {
    public Object last;

    public static Unit a(pe_2 owner, org.json.JSONObject value) {
        owner.last = value;
        return Unit.INSTANCE;
    }
}
