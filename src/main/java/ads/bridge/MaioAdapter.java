/*
 * ProbeBase subclass for the maio SDK: it supplies the network name and version strings, names
 * MaioAds as the class to probe, and builds a MaioServiceFactory from a string given by
 * StringFog.decrypt.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import jp.maio.sdk.android.MaioAds;

public final class MaioAdapter extends ProbeBase {

    @Override
    public String getNetworkName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public String getSdkVersion() {
        return StringFog.decrypt("", "");
    }

    @Override
    public Class getSdkClass() {
        return MaioAds.class;
    }

    @Override
    public ServiceFactory createSdk() {
        return new MaioServiceFactory(StringFog.decrypt("", ""));
    }
}
