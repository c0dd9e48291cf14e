// Stand-in for InMobi's obfuscated m3_2: an ad unit's placement, by id.
package com.inmobi.media;

public class m3_2 {
    public final long placementId;

    public m3_2(long placementId) {
        this.placementId = placementId;
    }
}
