/*
 * AppLovin MAX app-open ad source. The constructor creates one MaxAppOpenAd and attaches an
 * AppLovinOpenAdListener bound to this manager. preload reports readiness or starts a load once
 * the SDK is initialized, and show displays the ad unless RecoveryBlock marks an ad as showing.
 * The loading and shown flags, which the listener updates, gate every loadAd call.
 */
package solrivia;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;

import io.beldato.xiconchanger.XicApp;
import io.beldato.xiconchanger.activity.SplashActivity;

import app.io.BufferConfig;
import callback.AdResult;
import ads.bridge.TaggedWrapper;

public final class AppLovinAppOpenManager extends BufferConfig {
    public static AppLovinAppOpenManager instance;
    public final XicApp app;
    public final MaxAppOpenAd appOpenAd;
    public TaggedWrapper callback;
    public boolean loading;
    public AdResult listener;
    public int retryCount = 0;
    public boolean shown;

    public AppLovinAppOpenManager(XicApp app) {
        this.app = app;
        appOpenAd = new MaxAppOpenAd("YOUR_MAX_AD_UNIT_ID", app);
        appOpenAd.setListener(new AppLovinOpenAdListener(this));
    }

    @Override
    public final void preload() {
        // Before the SDK is initialized preload does nothing, and the result listener is not
        // called either.
        if (AppLovinSdk.getInstance(this.app).isInitialized()) {
            boolean ready = false;
            synchronized (this) {
                if (AppLovinSdk.getInstance(this.app).isInitialized()) {
                    ready = this.appOpenAd.isReady();
                    if (!ready) {
                        // shown is cleared when no ad is ready, so the loadAd guard below cannot
                        // block the reload.
                        if (this.shown) {
                            this.shown = false;
                        }

                        this.loadAd();
                    }
                }
            }

            if (!ready) {
                // When the locked call has already set loading, this second call returns without a
                // new request.
                this.loadAd();
            } else {
                AdResult listener = this.listener;
                if (listener != null) {
                    listener.onResult(true);
                }
            }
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
        if (!RecoveryBlock.instance.adShowing) {
            this.appOpenAd.showAd(placement);
        }
    }

    public final void loadAd() {
        // shown is set on load and cleared on display, on display failure or by a preload that
        // finds no ready ad, so a loaded ad blocks another request.
        if (!this.loading && !this.shown) {
            this.loading = true;
            this.appOpenAd.loadAd();
        }

    }
}
