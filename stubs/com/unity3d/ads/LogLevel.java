// Stand-in for Unity Ads LogLevel: the SDK log levels.
package com.unity3d.ads;

public enum LogLevel {
    DISABLED,
    ERROR,
    INFO,
    DEBUG,
    TRACE
}
