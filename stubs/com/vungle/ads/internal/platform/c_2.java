// Stand-in for Vungle's obfuscated platform c_2: keeps the last platform result it was handed.
package com.vungle.ads.internal.platform;

public class c_2 {
    private Object result;

    public static void a(c_2 platform, Object result) {
        platform.result = result;
    }
}
