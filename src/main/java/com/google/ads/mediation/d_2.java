package com.google.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.bridge.TaggedWrapper;
import solrivia.AdMobAppOpenManager;
import solrivia.RecoveryBlock;
import splash.SearchTextWatcher;

/**
 * The full screen callback of a shown AdMob app open ad: marks it on screen, and when it closes or
 * fails to show, hands the close callback its result once, drops the used ad and loads the next.
 */
public final class d_2 extends FullScreenContentCallback {
    public final AdMobAppOpenManager manager;

    public d_2(AdMobAppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        RecoveryBlock.instance.adShowing = true;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        String.valueOf(adError);
        close(-3);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        close(3);
    }

    private void close(int resultCode) {
        TaggedWrapper callback = manager.callback;
        if (callback != null) {
            SearchTextWatcher watcher = (SearchTextWatcher) callback.target;
            watcher.resultCode = resultCode;
            watcher.dispatch();
            manager.callback = null;
        }
        RecoveryBlock.instance.adShowing = false;
        // An app open ad shows once, so the next one is loaded.
        manager.ad = null;
        manager.preload();
    }
}
