/*
 * Describes the Yandex ads SDK to the adapter system: a decoded name, the YandexAds class to look
 * for, and a resolver.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.yandex.mobile.ads.common.YandexAds;

public final class YandexAdapterProvider extends SdkAdapter {

    @Override
    public final String getName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass() {
        // The class object is used directly, so this adapter needs the Yandex SDK on the classpath
        // to load.
        return YandexAds.class;
    }

    @Override
    public final ValueResolver createResolver() {
        // Each call builds a new AddContinuation resolver around a decoded string.
        return new AddContinuation(StringFog.decrypt("", ""));
    }
}
