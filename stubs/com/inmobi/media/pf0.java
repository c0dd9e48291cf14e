// Stand-in for InMobi's obfuscated pf0: an ad unit's fetch state; a fetch fails with its status.
package com.inmobi.media;

import com.inmobi.ads.InMobiAdRequestStatus;

import java.util.Map;

public class pf0 {
    public volatile InMobiAdRequestStatus lastStatus;
    public volatile n70 request;

    public static void a(r3_2 adType, pf0 unit, InMobiAdRequestStatus status) {
        unit.lastStatus = status;
    }

    public static void a(pf0 unit, n70 request, Map<?, ?> extras) {
        if (extras != null) {
            for (Map.Entry<?, ?> entry : extras.entrySet()) {
                request.extras.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        unit.request = request;
        unit.lastStatus = new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL);
    }
}
