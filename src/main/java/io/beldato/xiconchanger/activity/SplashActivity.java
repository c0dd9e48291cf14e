/*
 * Splash screen that either skips straight past when an ad-free hot launch needs no ad, or waits
 * on a splash ad with a timeout of at least 1500 ms. proceedToMain is the single exit: the
 * proceeded flag makes it run at most once, and while the activity is stopped the call is parked
 * in pendingProceed and replayed from onResume. On exit it cancels posted callbacks and detaches
 * ad listeners, then starts MainActivity only for a cold, non-widget launch.
 */
package io.beldato.xiconchanger.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.XicApp;
import io.beldato.xiconchanger.base.XicBaseActivity;

import splash.SearchTextWatcher;

import callback.AdResult;

import app.ui2.MultiTypeCallback;

import app.callbacks2.ActionRunnable;

import app.io.BufferConfig;

import helper.ContextHelper;

import app.util.IconPackUtils;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends XicBaseActivity {

    public boolean fromWidget;
    public boolean hotLaunch;
    public SearchTextWatcher splashAd;
    public boolean stopped;
    public boolean pendingProceed;
    public int pendingDelay;
    public boolean proceeded;

    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_splash_fix);
        // Set before super.onCreate so the base class already sees it during its own onCreate.
        themeInitialized = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        this.fromWidget = getIntent().getBooleanExtra("fromWidget", false);
        this.hotLaunch = getIntent().getBooleanExtra("MODE_HOT", false);
        boolean showAd = !IconPackUtils.isAdFree(getApplicationContext());
        if (hotLaunch && !showAd) {
            // The argument is only stored as pendingDelay for a deferred call; proceedToMain never
            // waits on it.
            proceedToMain(1);
            return;
        }

        XicApp app = ((XicApp) getApplication());
        if (!app.flag) {
            // When the app flag is false, no ad or timeout is set up here; only the app's helper
            // is replaced.
            app.helper = new MultiTypeCallback(5, this, app);
        } else {
            splashAd = new SearchTextWatcher(this, showAd, new AdResult(7, this));
            splashAd.launchType = hotLaunch ? "SoftLaunch" : "ColdStart";

            int SPLASH_TIMEOUT = 1500;
            ActionRunnable timeoutAction = (ActionRunnable) splashAd.timeoutAction;
            Handler handler = splashAd.handler;

            if (!splashAd.adEnabled) {
                // With ads disabled, the timeout action alone ends the splash after 1500 ms.
                handler.postDelayed(timeoutAction, SPLASH_TIMEOUT);
                return;
            }

            // Raises the minimum delay to at least 1500 ms: a minimum of 1000 becomes 1500, while
            // 3000 stays 3000.
            if (SPLASH_TIMEOUT > splashAd.minDelayMillis)
                splashAd.minDelayMillis = SPLASH_TIMEOUT;
            handler.postDelayed(timeoutAction, splashAd.minDelayMillis);

            BufferConfig config = ContextHelper.getInstance();
            if (config == null) {
                // Without a config instance, loading ends at once instead of waiting for a preload
                // result.
                splashAd.finishLoading();
                return;
            }

            config.setResultListener(new AdResult(15, splashAd));

            // The pending state is reset before preload starts, so results reported through the
            // listener see a fresh state.
            splashAd.pendingState = 0;
            config.preload();
        }
    }

    public final void proceedToMain(int ms) {
        // Later calls are ignored once proceeded is set or the activity is finishing or destroyed.
        if (proceeded || isFinishing() || isDestroyed()) return;
        if (stopped) {
            pendingProceed = true;
            pendingDelay = ms;
            return;
        }
        proceeded = true;
        pendingProceed = false;
        if (splashAd != null) {
            // Removing every queued message cancels the posted timeout, which could otherwise
            // reach this method again.
            splashAd.handler.removeCallbacksAndMessages(null);
            splashAd.onLoaded = null;
            splashAd.onFailed = null;
            if (splashAd.adEnabled) {
                BufferConfig config = ContextHelper.getInstance();
                if (config != null) {
                    config.setResultListener(null);
                    config.setCloseCallback(null);
                }
            }
        }
        // Hot launches and widget launches only finish, returning to whatever lies beneath; only a
        // cold, non-widget start opens MainActivity.
        if (!fromWidget && !hotLaunch) {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public final void onDestroy() {
        // Repeats proceedToMain's teardown so that neither the handler nor the shared config keeps
        // callbacks into a destroyed activity.
        if (splashAd != null) {
            splashAd.handler.removeCallbacksAndMessages(null);
            splashAd.onLoaded = null;
            splashAd.onFailed = null;
            if (splashAd.adEnabled) {
                BufferConfig config = ContextHelper.getInstance();
                if (config != null) {
                    config.setResultListener(null);
                    config.setCloseCallback(null);
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Replays a proceedToMain call that arrived while the activity was stopped.
        if (pendingProceed) {
            proceedToMain(pendingDelay);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        stopped = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        stopped = true;
    }
}
