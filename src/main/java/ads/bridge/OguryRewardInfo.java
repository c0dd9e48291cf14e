/*
 * Describes the Ogury reward SDK to ProbeBase by giving an SDK name, the OguryReward class, a
 * placement name and a loader.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ogury.ad.OguryReward;

public final class OguryRewardInfo extends ProbeBase {
    @Override
    public final String getSdkName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass() {
        return OguryReward.class;
    }

    @Override
    public final String getPlacementName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdLoaderBase createLoader() {
        // Each call builds a fresh AdLoader rather than reusing one.
        return new AdLoader(StringFog.decrypt("", ""));
    }
}
