// Stand-in for the Facebook SDK's obfuscated FacebookSdk p_2: no logging behaviour is on and no app id is set.
package com.facebook;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class p_2 {
    private static final Set<LoggingBehavior> ENABLED = Collections.synchronizedSet(EnumSet.noneOf(LoggingBehavior.class));
    private static volatile String applicationId;
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "facebook-sdk");
        thread.setDaemon(true);
        return thread;
    });

    private p_2() {
    }

    public static boolean i(LoggingBehavior behavior) {
        return ENABLED.contains(behavior);
    }

    public static String b() {
        return applicationId;
    }

    public static Executor d() {
        return EXECUTOR;
    }

    /** The Graph API version that dialog paths use. */
    public static String e() {
        return "v16.0";
    }
}
