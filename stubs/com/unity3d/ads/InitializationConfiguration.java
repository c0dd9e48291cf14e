// Stand-in for Unity Ads InitializationConfiguration: what an initialization is asked with.
package com.unity3d.ads;

import java.util.Collections;
import java.util.Map;

public class InitializationConfiguration {
    private final String gameId;
    private final boolean testModeEnabled;
    private final LogLevel logLevel;
    private final Map<String, Object> extras;
    private final Object mediationInfo;

    public InitializationConfiguration(String gameId, boolean testModeEnabled, LogLevel logLevel,
                                       Map<String, Object> extras, Object mediationInfo) {
        this.gameId = gameId;
        this.testModeEnabled = testModeEnabled;
        this.logLevel = logLevel;
        this.extras = extras == null ? Collections.emptyMap() : extras;
        this.mediationInfo = mediationInfo;
    }

    public String getGameId() {
        return gameId;
    }

    public boolean isTestModeEnabled() {
        return testModeEnabled;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public Object getMediationInfo() {
        return mediationInfo;
    }
}
