// Stand-in for Mintegral's obfuscated binddata wrapper d_2: values bound to a dynamic view, by key.
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

import java.util.concurrent.ConcurrentHashMap;

public class d_2 {
    public final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();
}
