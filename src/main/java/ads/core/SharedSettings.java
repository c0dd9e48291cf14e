/*
 * Singleton created up front that holds settings, which start out null; the static field and the
 * synchronized getter return the same instance.
 */
package ads.core;

import app.adapters.DelegatingAdapter;

public final class SharedSettings extends IntegrationHelper {
    public static final SharedSettings INSTANCE = new SharedSettings();
    public DelegatingAdapter settings = null;

    public static synchronized SharedSettings getInstance() {
        return INSTANCE;
    }
}
