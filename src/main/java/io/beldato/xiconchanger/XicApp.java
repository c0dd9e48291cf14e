/*
 * Application subclass whose onCreate wires global state in a fixed order: it publishes itself in
 * instance, opens the gifs and iconPacks value stores, initialises theme, display metrics and the
 * shortcut database, then registers the lifecycle callbacks and installs the ad, unlock and
 * preference helpers.
 */
package io.beldato.xiconchanger;

import android.app.Application;

import solrivia.AdActivityTracker;
import solrivia.AdMobAppOpenManager;
import solrivia.FeatureUnlocker;

import app.lifecycle.ActivityLifecycleDispatcher;
import app.lifecycle.AppInitializer;
import app.util.compat.DisplayUtil;

import helper.ContextHelper;

import io.beldato.xiconchanger.shortcut.data.ShortcutDatabase;
import io.beldato.xiconchanger.theme.ThemeManager;
import io.beldato.xiconchanger.util.ValueStore;

/**
 * The application: sets up the theme, the shortcut database, the screen metrics and the stores
 * of gif order and imported icon packs before any screen starts.
 */
public class XicApp extends Application {

    public static XicApp instance;
    public static ValueStore gifs;
    public static ValueStore iconPacks;

    // Set once start-up is done; until then SplashActivity only leaves its callback in helper.
    public boolean flag;
    public Object helper;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code run by the later steps can already reach the application through
        // XicApp.instance.
        instance = this;
        gifs = new ValueStore(this, "gifs");
        iconPacks = new ValueStore(this, "iconPacks");
        ThemeManager.instance.init(this);
        DisplayUtil.init(this);
        ShortcutDatabase.initInstance(this);
        // Registered before the dispatcher below, so on each lifecycle event the tracker is called
        // first.
        registerActivityLifecycleCallbacks(AdActivityTracker.INSTANCE);
        ContextHelper.instance = new AdMobAppOpenManager(this);
        FeatureUnlocker.instance = new FeatureUnlocker(this, 0);
        // Each resumed screen hands the app to AppInitializer, which acts on the first.
        registerActivityLifecycleCallbacks(new ActivityLifecycleDispatcher(0, this, AppInitializer.INSTANCE));
        // The settings that the about screen's title tap writes (Mock.GDPR, Set.AOAP).
        ads.core.DelegateHolder.instance = new ads.core.DelegateHolder(android.preference.PreferenceManager.getDefaultSharedPreferences(this));
        // Set last, so a true flag means every step above has finished.
        flag = true;
    }
}
