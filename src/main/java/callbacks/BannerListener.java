/*
 * Callback interface that receives a banner view once it has loaded.
 */
package callbacks;

import android.view.View;

/**
 * Told when a banner has loaded and its view can be shown.
 */
public interface BannerListener {
    void onBannerLoaded(View banner);
}
