// Stand-in for the Facebook SDK's obfuscated r_2: app settings by app id; none are fetched here, so only stored ones answer.
package com.facebook.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class r_2 {
    private static final Map<String, r_2> settings = new ConcurrentHashMap<>();

    public static r_2 b(String applicationId) {
        return applicationId == null ? null : settings.get(applicationId);
    }
}
