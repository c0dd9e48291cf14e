/*
 * ProbeBase subclass for the myTarget SDK: it supplies the network name and version strings, names
 * MyTargetManager as the class to probe, and builds a MyTargetServiceFactory from a string given
 * by StringFog.decrypt.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.my.target.common.MyTargetManager;

public final class MyTargetAdapter extends ProbeBase {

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
        return MyTargetManager.class;
    }

    @Override
    public ServiceFactory createSdk() {
        return new MyTargetServiceFactory(StringFog.decrypt("", ""));
    }
}
