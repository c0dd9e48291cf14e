/*
 * Two ad formats, full-screen and banner, with ordinals 0 and 1.
 */
package ads.config;

public enum AdType {
    FULLSCREEN,
    BANNER
}
