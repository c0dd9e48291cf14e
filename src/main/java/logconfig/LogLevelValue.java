/*
 * Log levels from DISABLED to TRACE; each constant's ordinal follows this order, from 0 to 4.
 */
package logconfig;

public enum LogLevelValue {
    DISABLED,
    ERROR,
    INFO,
    DEBUG,
    TRACE
}
