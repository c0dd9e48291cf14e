/*
 * Implemented by objects that must refresh themselves after a theme switch.
 */
package app.theme;

/**
 * Told by ThemeManager when the user switches between the white and the black theme.
 */
public interface ThemeAware {

    void onThemeChanged();
}
