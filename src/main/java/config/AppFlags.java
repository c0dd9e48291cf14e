package config;

/**
 * Process-wide switches of the app.
 */
public final class AppFlags {
    // Set when shortcuts are made in compatibility mode; the result screen then gets an opaque
    // background.
    public static boolean compatMode;
}
