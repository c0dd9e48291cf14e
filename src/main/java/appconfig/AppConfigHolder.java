/*
 * A plain mutable holder; settings stays null until code assigns it.
 */
package appconfig;

/**
 * Holds the application settings of one init response.
 */
public final class AppConfigHolder {
    public Object settings;
}
