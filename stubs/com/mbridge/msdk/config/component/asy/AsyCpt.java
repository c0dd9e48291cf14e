// Stand-in for Mintegral AsyCpt: its async step has nothing to do here.
package com.mbridge.msdk.config.component.asy;

public class AsyCpt {
    public static void g(AsyCpt component, Object base) {
    }
}
