/*
 * Describes one ad SDK to ProbeBase: a fixed network name, AwesomeAds as the SDK class, a fixed
 * version string, and a loader.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import tv.superawesome.sdk.publisher.AwesomeAds;

public final class AwesomeAdsNetwork extends ProbeBase {
    @Override
    public final String getNetworkName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass() {
        return AwesomeAds.class;
    }

    @Override
    public final String getSdkVersion() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdLoaderBase createLoader() {
        // Each call builds a new UploadRequest from a fixed string.
        return new UploadRequest(StringFog.decrypt("", ""));
    }
}
