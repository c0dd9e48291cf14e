/*
 * Describes BidMachine to the probing code. It reports a name string and a version string, gives
 * the BidMachine class to look for, and builds a new AdapterFactory from a fixed string on each
 * createAdapter call.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import io.bidmachine.BidMachine;

public final class BidMachineAdapter extends ProbeBase {
    @Override
    public final String getName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass() {
        return BidMachine.class;
    }

    @Override
    public final String getVersion() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdLoaderBase createAdapter() {
        return new AdapterFactory(StringFog.decrypt("", ""));
    }
}
