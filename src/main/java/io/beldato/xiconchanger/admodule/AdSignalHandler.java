/*
 * Builds the rewarded-ad key by appending "_FUNCTION" to the signal and forwards the ad's
 * completion to the callback.
 */
package io.beldato.xiconchanger.admodule;

import android.app.Activity;

import solrivia.ResultCallback;

/**
 * Turns an unlock signal (e.g. UNLOCK_DARK_MODE) into a rewarded ad for that function; once the
 * reward is earned the callback gets result code 0 with the signal.
 */
public final class AdSignalHandler {
    public static void handle(String signal, Activity activity, ResultCallback callback) {
        // UNLOCK_DARK_MODE, for example, requests the ad for UNLOCK_DARK_MODE_FUNCTION.
        AdManager.instance.showRewardedAd(signal.concat("_FUNCTION"), activity, function -> callback.onResult(0, signal));
    }
}
