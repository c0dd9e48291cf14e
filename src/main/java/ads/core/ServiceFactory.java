/*
 * Kinds 10, 12, 20, 24 and 26 give an upload client, a memory info provider, a format repository,
 * an ad cache and an analytics service. Each invoke makes a new object.
 */
package ads.core;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers of ServiceLocator, chosen by kind: 9 builds the shared locator, the others the
 * services its getters hand out. Kinds of services that no ad SDK here provides give null.
 */
public final class ServiceFactory implements Function0<Object> {
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 9:
                return new ServiceLocator();
            case 10:
                return new UploadClient();
            case 12:
                return new MemoryInfoProvider();
            case 20:
                return new FormatRepository();
            case 24:
                return new AdCache();
            case 26:
                return new AnalyticsService();
            // Any other kind returns null instead of throwing, so callers must be ready for null.
            default:
                return null;
        }
    }
}
