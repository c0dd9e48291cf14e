// Stand-in for Mintegral's obfuscated metrics a_2: metrics are not reported anywhere here.
package com.mbridge.msdk.config.component.common.metrics;

import android.content.Context;
import com.mbridge.msdk.tracker.e_2;

public final class a_2 {
    public static void c(Context context, e_2 tracker) {
    }
}
