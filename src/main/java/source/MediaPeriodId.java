/*
 * Two ids are equal when their uids are equal, null included, and their ad group indexes match.
 * hashCode uses the same two fields, so ids work as map keys.
 */
package source;

import java.util.Objects;

/**
 * Identifies a media period, and the ad in it when it plays one.
 */
public final class MediaPeriodId {
    public final Object periodUid;
    public final int adGroupIndex;

    public MediaPeriodId(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        // Index -1 marks content: (uid, -1) is not an ad, while (uid, 0) is.
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MediaPeriodId)) {
            return false;
        }
        MediaPeriodId other = (MediaPeriodId) o;
        return Objects.equals(periodUid, other.periodUid) && adGroupIndex == other.adGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, adGroupIndex);
    }
}
