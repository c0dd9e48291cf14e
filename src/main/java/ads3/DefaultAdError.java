/*
 * ConfigEntry subclass whose no-argument constructor always passes the same fixed key and value,
 * 1, upward.
 */
package ads3;

import app.config.ConfigEntry;

public final class DefaultAdError extends ConfigEntry {
    public DefaultAdError() {
        super("", 1);
    }
}
