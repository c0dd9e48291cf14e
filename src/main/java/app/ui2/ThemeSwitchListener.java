/*
 * Switches the app between light and dark themes when the about-screen checkbox changes. Turning
 * it on for a new user without the dark-mode feature reverts the box and starts a feature
 * purchase; otherwise the choice is saved, applied to the ThemeManager's themes, and broadcast to
 * each registered ThemeAware listener.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import io.beldato.xiconchanger.activity.XicAboutActivity;

import app.theme.ThemeAware;
import io.beldato.xiconchanger.theme.ThemeManager;

import java.util.Iterator;

public final class ThemeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final XicAboutActivity activity;
    public final CheckBox checkBox;

    public ThemeSwitchListener(XicAboutActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int newTheme;
        newTheme = XicAboutActivity.DEFAULT_FLAG;
        // Only switching on can be blocked; switching off always applies.
        if (isChecked) {
            Context appContext = activity.getApplicationContext();
            String str = "UserRecord";

            boolean newUser = appContext.getSharedPreferences(str, Context.MODE_PRIVATE).getBoolean("newUser", false);
            boolean darkModeFunction = appContext.getSharedPreferences(str, Context.MODE_PRIVATE).getBoolean("darkModeFunction", false);

            // Both flags default to false, so a missing newUser record never blocks the switch.
            if (newUser && !darkModeFunction) {
                // Unchecking the box fires this listener again with false, so the light theme is
                // saved and applied before the purchase flow starts.
                checkBox.setChecked(false);
                activity.billingHelper.requestFeature("UNLOCK_DARK_MODE", new AboutPageCallback(activity));
                return;
            }
        }
        // Theme id 1 is dark, 0 is light.
        newTheme = isChecked ? 1 : 0;
        ThemeManager tm = ThemeManager.instance;
        tm.themeId = newTheme;
        // The id is stored in the "theme" preferences under "theme_id", then applied to the
        // manager's current theme and the application context's theme.
        tm.context.getSharedPreferences("theme", Context.MODE_PRIVATE).edit().putInt("theme_id", newTheme).apply();
        tm.applyTheme(tm.currentTheme());
        tm.applyTheme(tm.context.getTheme());
        Iterator it = tm.listeners.iterator();
        while (it.hasNext()) {
            ThemeAware listener = (ThemeAware) it.next();
            // An activity's own theme is updated before its onThemeChanged call, so it reads the
            // new attributes there.
            if (listener instanceof Activity) {
                tm.applyTheme(((Activity) listener).getTheme());
            }
            listener.onThemeChanged();
        }
    }
}
