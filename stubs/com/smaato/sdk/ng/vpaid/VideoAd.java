// Stand-in for Smaato's VideoAd: a video ad and the integration it was loaded through.
package com.smaato.sdk.ng.vpaid;

import com.smaato.sdk.ng.models.IntegrationType;

public class VideoAd {
    public volatile IntegrationType integrationType;
}
