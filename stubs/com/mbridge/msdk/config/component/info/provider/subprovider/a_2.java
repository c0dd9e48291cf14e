// Stand-in for Mintegral's obfuscated info sub-provider a_2: collects device info; it collects none here.
package com.mbridge.msdk.config.component.info.provider.subprovider;

public final class a_2 {
    public static void a(a_2 provider) {
    }
}
