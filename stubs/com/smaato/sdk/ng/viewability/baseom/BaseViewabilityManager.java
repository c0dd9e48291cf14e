// Stand-in for Smaato NG BaseViewabilityManager: Open Measurement is not present here, so nothing is activated.
package com.smaato.sdk.ng.viewability.baseom;

import android.app.Application;

public class BaseViewabilityManager {
    public static void a(BaseViewabilityManager manager, Application application, String partner) {
    }
}
