/*
 * Eagerly made singleton with mutable logging settings; by default logs are not suppressed and the
 * level is INFO.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

/** The ad quality SDK's logging settings: whether logs bypass the level, and the level. */
public final class ConfigValues {
    private static final ConfigValues INSTANCE = new ConfigValues();

    public boolean logSuppressed;
    /**
     * Stays INFO until a caller sets the field.
     */
    public ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;

    private ConfigValues() {
    }

    public static ConfigValues getInstance() {
        return INSTANCE;
    }
}
