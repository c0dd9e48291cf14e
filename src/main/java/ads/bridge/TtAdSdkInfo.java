/*
 * Identifies the ByteDance TTAdSdk to AdSdkBase by a name and its class, passing the integer
 * constructor argument unchanged to the superclass.
 */
package ads.bridge;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class TtAdSdkInfo extends AdSdkBase {
    @Override
    public final String getSdkName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass() {
        return TTAdSdk.class;
    }

    public TtAdSdkInfo(int i) {
        super(i);
    }
}
