// Stand-in for InMobi's obfuscated ag0: delivers a unified id fetch result to its listener.
package com.inmobi.media;

import com.inmobi.unifiedId.InMobiUnifiedIdInterface;

import org.json.JSONObject;

public final class ag0 {
    private ag0() {
    }

    public static void b(InMobiUnifiedIdInterface listener, JSONObject ids, Error error) {
        if (listener != null) {
            listener.onFetchCompleted(ids, error);
        }
    }
}
