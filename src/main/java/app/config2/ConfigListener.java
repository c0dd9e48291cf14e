/*
 * Receives the outcome of one attribution event send and writes it to logcat under one tag:
 * success at debug level, and failure at warning level with the SDK's error code and message.
 */
package app.config2;

import android.util.Log;

import com.appsflyer.attribution.AppsFlyerRequestListener;

/**
 * Kind 16: logs whether an AppsFlyer event was accepted.
 */
public final class ConfigListener implements AppsFlyerRequestListener {
    public final int kind;

    public ConfigListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess() {
        Log.d("AppsFlyer", "event sent");
    }

    @Override
    public final void onError(int code, String message) {
        Log.w("AppsFlyer", "event not sent: " + code + " " + message);
    }
}
