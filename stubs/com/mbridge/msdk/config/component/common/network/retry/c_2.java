// Stand-in for Mintegral's obfuscated retry c_2: a scheduled network retry; nothing is sent here.
package com.mbridge.msdk.config.component.common.network.retry;

public final class c_2 {
    public void b() {
    }
}
