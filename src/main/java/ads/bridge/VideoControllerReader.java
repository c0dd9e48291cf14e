/*
 * Returns the video controller of a PublisherAdView, taken as the first raw parameter through
 * ArgUtils.getItem.
 */
package ads.bridge;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import app.holder.TypedHolder;

import java.util.ArrayList;

public final class VideoControllerReader implements AdExtractor {

    @Override
    public Object extract(ArrayList rawParams, TypedHolder holder) {
        PublisherAdView adView = (PublisherAdView) ArgUtils.getItem(rawParams, 0, PublisherAdView.class);
        return adView.getVideoController();
    }
}
