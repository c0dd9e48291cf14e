/*
 * Display helpers for sizing a panel, plus a lazy-value factory and a holder for the last reported
 * load failure.
 */
package com.facebook.appevents;

import android.app.Activity;

/**
 * Screen size helpers for sizing a panel window.
 */
public final class j_2 {
    private j_2() {
    }

    /**
     * Height of the display in pixels.
     */
    public static int G(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * dp converted to pixels for the activity's display, rounded.
     */
    public static int F(Activity activity, int dp) {
        // Multiplies dp by the display density and rounds: 16 dp at density 2.625 gives 42.0, so
        // 42 pixels.
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * Persists the events of one app and token; there is no event store here, so nothing is kept.
     */
    public static void w(b_2 accessTokenAppId, t_2 appEvents) {
    }

    /**
     * A value made once, on first use, by the provider.
     */
    public static kotlin.Lazy<Object> t(kotlin.jvm.functions.Function0<Object> provider) {
        // Uses kotlin's lazy in its default synchronized mode, so provider runs at most once even
        // when several threads read the value.
        return kotlin.LazyKt.lazy(provider);
    }

    /** The failure of the last load this callback was told of. */
    public volatile Throwable failure;

    /**
     * Each call overwrites the earlier failure, and volatile makes the newest one visible to other
     * threads.
     */
    public void u(Throwable throwable) {
        failure = throwable;
    }
}
