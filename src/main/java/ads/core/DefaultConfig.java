/*
 * Singleton created up front that holds a config, which starts out null.
 */
package ads.core;

import app.wrapper.TypedHolder;

public final class DefaultConfig extends IntegrationHelper {
    public static final DefaultConfig INSTANCE = new DefaultConfig();
    public TypedHolder config = null;
}
