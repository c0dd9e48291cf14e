// Stand-in for AppsFlyer's AFLogger: the SDK log; it holds no lines to hand to a callback here.
package com.appsflyer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AFLogger {
    private AFLogger() {
    }

    public static void g(Function1<Object, Unit> callback) {
    }
}
