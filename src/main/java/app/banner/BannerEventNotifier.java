/*
 * Static hooks for the five banner lifecycle events (loaded, failed, TTL expired, clicked,
 * impression). Each receives the BannerView.EventListener and the BannerView the event concerns,
 * and the failure hook also gets the BannerError. The class is abstract and holds no state, so
 * callers use the hooks through static calls.
 */
package app.banner;

import androidx.annotation.NonNull;

import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;

// Banner event callbacks that do nothing
public abstract class BannerEventNotifier {
    public static void notifyLoaded(@NonNull final BannerView.EventListener eventListener, @NonNull final BannerView view) {

    }

    public static void notifyFailed(@NonNull final BannerView.EventListener eventListener,
            @NonNull final BannerView view,
            @NonNull final BannerError error) {
    }

    public static void notifyTtlExpired(@NonNull final BannerView.EventListener eventListener, @NonNull final BannerView view) {

    }

    public static void notifyClicked(@NonNull final BannerView.EventListener eventListener, @NonNull final BannerView view) {

    }

    public static void notifyImpression(@NonNull final BannerView.EventListener eventListener, @NonNull final BannerView view) {

    }
}
