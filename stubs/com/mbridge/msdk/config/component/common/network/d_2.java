// Stand-in for Mintegral's obfuscated network d_2: a posted network step; nothing is sent here.
package com.mbridge.msdk.config.component.common.network;

public final class d_2 {
    public void b() {
    }
}
