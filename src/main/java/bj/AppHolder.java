/*
 * A single shared instance whose app field stays null until it is assigned.
 */
package bj;

import android.app.Application;

/**
 * Holds the running Application; the Application sets app in its onCreate.
 */
public final class AppHolder {
    public static final AppHolder INSTANCE = new AppHolder();

    public Application app;

    private AppHolder() {
    }
}
