/*
 * ConfigHolder subclass that adds nothing beyond passing its value to the super constructor.
 */
package ads.wrapper;

import app.config.ConfigHolder;

public final class WrappedValue
        extends ConfigHolder {

    public WrappedValue(final Object value) {
        super(value);
    }
}
