// Stand-in for Mintegral VCCpt: its version-check step has nothing to do here.
package com.mbridge.msdk.config.component.vc;

public class VCCpt {
    public static void i(VCCpt component, String value) {
    }
}
