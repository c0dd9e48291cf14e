/*
 * Makes the AdProvider that matches a given provider name.
 */
package ads.core;

import app.ads.ProviderName;

public interface AdViewBinder {
    AdProvider create(ProviderName providerName);
}
