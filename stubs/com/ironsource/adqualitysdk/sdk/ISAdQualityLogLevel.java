// Stand-in for ironSource ad quality ISAdQualityLogLevel: log levels from none to verbose.
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityLogLevel {
    NONE,
    ERROR,
    WARNING,
    INFO,
    DEBUG,
    VERBOSE;

    /** Whether a message at the given level is printed at this level. */
    public boolean shouldPrintLog(ISAdQualityLogLevel level) {
        return level != NONE && ordinal() >= level.ordinal();
    }
}
