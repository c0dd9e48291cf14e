/*
 * Process-wide theme state for the app's screens: init stores the application context and loads
 * theme_id, getThemeMode resolves an unset id against the system night flag, and the resolve,
 * getColor and background helpers query a cached Theme that is restyled on every use. refresh must
 * run after theme_id changes.
 */
package io.beldato.xiconchanger.theme;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import app.theme.ThemeAware;

import io.beldato.xiconchanger.R;

import java.util.ArrayList;

/**
 * Holds the chosen theme: theme_id in the "theme" preferences is 0 for white, 1 for black and -1
 * (unset) to follow the system night mode.
 */
public final class ThemeManager {

    public static final ThemeManager instance = new ThemeManager();

    public Context context;
    public int themeId = -1;
    public final ArrayList listeners = new ArrayList();
    public Resources.Theme theme;

    public final void init(Context context) {
        this.context = context.getApplicationContext();
        refresh();
    }

    public final void refresh() {
        this.themeId = context.getSharedPreferences("theme", Context.MODE_PRIVATE).getInt("theme_id", -1);
        // Dropping the cached theme makes currentTheme build a fresh one from the context theme on
        // its next call.
        this.theme = null;
    }

    public final int getThemeMode() {
        if (themeId != -1) {
            return themeId;
        }
        // Example: with theme_id -1 and the system in night mode, the masked value equals
        // UI_MODE_NIGHT_YES and the mode is 1, black.
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES ? 1 : 0;
    }

    public final boolean isWhiteTheme() {
        // Any mode other than 1 counts as white, including an unexpected stored id such as 2.
        return getThemeMode() != 1;
    }

    public final boolean isNightMode() {
        return getThemeMode() == 1;
    }

    public final int getStyle() {
        return isWhiteTheme() ? R.style.AppTheme_White : R.style.AppTheme_Black;
    }

    public final void applyTheme(Resources.Theme target) {
        target.applyStyle(getStyle(), true);
    }

    public final Resources.Theme currentTheme() {
        if (theme == null) {
            theme = context.getResources().newTheme();
            theme.setTo(context.getTheme());
        }
        // The style is applied on every call, so a mode change after caching still takes effect;
        // force true lets it override values already set.
        applyTheme(theme);
        return theme;
    }

    public final TypedValue resolve(int attr) {
        TypedValue value = new TypedValue();
        currentTheme().resolveAttribute(attr, value, true);
        return value;
    }

    public final int getColor(int attr) {
        TypedValue value = resolve(attr);
        // Colour literals come back directly in data; otherwise the attribute points at a colour
        // resource, looked up against the same theme.
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return context.getResources().getColor(value.resourceId, currentTheme());
    }

    public final int getResourceId(int attr) {
        return resolve(attr).resourceId;
    }

    public final Drawable getItemBackground() {
        return context.getResources().getDrawable(getResourceId(android.R.attr.selectableItemBackground), currentTheme());
    }

    public final Drawable getRoundBackground() {
        return context.getResources().getDrawable(getResourceId(android.R.attr.selectableItemBackgroundBorderless), currentTheme());
    }
}
