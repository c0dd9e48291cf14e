/*
 * Pairs the context an ad is shown in with its view. adView is untyped, so any view object fits.
 */
package levelplay;

import android.content.Context;

/**
 * What a loaded ad is shown in: the context and the ad's view.
 */
public final class AdContainer {
    public final Context context;
    public final Object adView;

    public AdContainer(Context context, Object adView) {
        this.context = context;
        this.adView = adView;
    }
}
