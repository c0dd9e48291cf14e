// Stand-in for Mintegral's obfuscated info sub-provider b_2: collects device info; it collects none here.
package com.mbridge.msdk.config.component.info.provider.subprovider;

public final class b_2 {
    public static void a(b_2 provider) {
    }
}
