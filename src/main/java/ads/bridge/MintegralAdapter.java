/*
 * ProbeBase subclass for the Mintegral SDK: it supplies the network name and version strings,
 * names MIntegralSDK as the class to probe, and builds a MintegralServiceFactory from a string
 * given by StringFog.decrypt.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.mintegral.msdk.MIntegralSDK;

public final class MintegralAdapter extends ProbeBase {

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
        return MIntegralSDK.class;
    }

    @Override
    public ServiceFactory createSdk() {
        return new MintegralServiceFactory(StringFog.decrypt("", ""));
    }
}
