// Stand-in for Mintegral InfoCpt: its info step has nothing to collect here.
package com.mbridge.msdk.config.component.info;

import java.util.concurrent.atomic.AtomicBoolean;

public class InfoCpt {
    public static void h(InfoCpt component, AtomicBoolean done, Object base) {
    }
}
