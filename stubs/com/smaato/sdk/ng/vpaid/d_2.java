// Stand-in for Smaato's obfuscated vpaid d_2: records the integration type on a video ad.
package com.smaato.sdk.ng.vpaid;

import com.smaato.sdk.ng.models.IntegrationType;

public final class d_2 {
    private d_2() {
    }

    public static void j(VideoAd videoAd, IntegrationType integrationType) {
        videoAd.integrationType = integrationType;
    }
}
