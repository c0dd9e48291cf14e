// Stand-in for Mintegral's obfuscated util d_2: reports an SDK event, which goes nowhere here.
package com.mbridge.msdk.config.component.common.util;

public final class d_2 {
    public static void c(String key, String name, String value) {
    }
}
