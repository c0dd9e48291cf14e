/*
 * AdMob app-open ad source. preload reports a cached ad younger than four hours as ready, or else
 * starts a load. show displays the ad with a full-screen callback bound to this manager.
 * AdMobAppOpenLoadCallback writes each load result back into the ad, loading, loadedTime and
 * retryCount fields.
 */
package solrivia;

import com.google.android.gms.internal.ads.ci_2;

import io.beldato.xiconchanger.XicApp;
import io.beldato.xiconchanger.activity.SplashActivity;

import java.util.Date;
import java.util.Objects;

import app.io.BufferConfig;
import callback.AdResult;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import ads.bridge.TaggedWrapper;

public final class AdMobAppOpenManager extends BufferConfig {
    public static AdMobAppOpenManager instance;
    public final XicApp app;
    public AppOpenAd ad;
    public TaggedWrapper callback;
    public boolean loading;
    /**
     * Epoch milliseconds of the last successful load; it stays 0 until the first one.
     */
    public long loadedTime = 0;
    public AdResult listener;
    public int retryCount = 0;

    public AdMobAppOpenManager(XicApp app) {
        this.app = app;
    }

    @Override
    public final void preload() {
        boolean opened = false;
        synchronized (this) {
            // A loaded ad is reused for up to four hours
            if (this.ad != null) {
                long now = (new Date()).getTime();
                // 14400000 ms is four hours: an ad loaded at 10:00 counts as ready for a preload
                // at 13:59, while one at 14:00 triggers a new load.
                if (now - this.loadedTime < 14400000L) {
                    opened = true;
                }
            }

            if (!opened) {
                this.loadAd();
            }
        }

        if (opened) {
            AdResult listener = this.listener;
            if (listener != null) {
                listener.onResult(true);
            }
        } else {
            // loadAd checks loading, so once the call inside the lock has set the flag, this
            // second call sends no extra request.
            this.loadAd();
        }

    }

    @Override
    public final void setResultListener(final AdResult listener) {
        this.listener = listener;
    }

    @Override
    public final void setCloseCallback(final TaggedWrapper callback) {
        this.callback = callback;
    }

    @Override
    public final void show(final SplashActivity activity, final String placement) {
        // While RecoveryBlock reports an ad on screen, show only refreshes or reports the cached
        // ad through preload.
        if (RecoveryBlock.instance.adShowing) {
            this.preload();
        } else {
            AppOpenAd ad = this.ad;
            com.google.ads.mediation.d_2 fullScreenCallback = new com.google.ads.mediation.d_2(this);
            ci_2 internalAd = (ci_2) ad;
            // The callback is put into the cast ad's nested field b.b before show, so that it is
            // in place when the ad is displayed.
            internalAd.b.b = fullScreenCallback;
            ad.show(activity);
        }
    }

    public final void loadAd() {
        // The loading flag keeps more than one request from running at once; only the load
        // callback clears it.
        if (!this.loading) {
            Objects.toString(Thread.currentThread());
            this.loading = true;
            AdRequest request = new AdRequest.Builder().build();
            AdMobAppOpenLoadCallback loadCallback = new AdMobAppOpenLoadCallback(this);
            AppOpenAd.load(app, "ca-app-pub-0000000000000000/0000000000", request, loadCallback);
        }

    }
}
