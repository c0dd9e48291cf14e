/*
 * Describes the FiveAd SDK to the probe base: it supplies the SDK class, a name and a key, and a
 * NamedServiceFactory built around a prefix string.
 */
package ads.bridge;

import com.five_corp.ad.FiveAd;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class FiveAdDescriptor extends ProbeBase {
  @Override
  public final ServiceFactory createServiceFactory() {
    String prefix = StringFog.decrypt("", "");
    return new NamedServiceFactory(prefix);
  }

  @Override
  public final String getSdkName() {
    String decrypt = StringFog.decrypt("", "");
    return decrypt;
  }

  @Override
  public final Class getSdkClass() {
    return FiveAd.class;
  }

  @Override
  public final String getSdkKey() {
    String decrypt = StringFog.decrypt("", "");
    return decrypt;
  }
}
