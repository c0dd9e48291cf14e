/*
 * Immutable record of an initialization request: game id, test mode, log level, extras and
 * mediation info. The extras map is stored as given, so later changes to it show through.
 */
package model;

import com.unity3d.ads.LogLevel;
import java.util.Map;

/** What the last initialization was asked with. */
public final class InitConfig {
    public final String gameId;
    public final boolean testModeEnabled;
    public final LogLevel logLevel;
    public final Map<String, Object> extras;
    public final Object mediationInfo;

    public InitConfig(String gameId, boolean testModeEnabled, LogLevel logLevel, Map<String, Object> extras, Object mediationInfo) {
        this.gameId = gameId;
        this.testModeEnabled = testModeEnabled;
        this.logLevel = logLevel;
        this.extras = extras;
        this.mediationInfo = mediationInfo;
    }
}
