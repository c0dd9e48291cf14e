/*
 * Receives the outcome of a banner bitmap download for a native ad. A successful download with a
 * non-null bitmap is set on the ad, and a failure reports its exception when one is given. Both
 * outcomes then call `NextGenNativeAdRequest.a` with the same request and ad.
 */
package nativeads;

import android.graphics.Bitmap;

import com.smaato.sdk.ng.NextGen;
import com.smaato.sdk.ng.models.NativeAd;
import com.smaato.sdk.ng.request.NextGenNativeAdRequest;
import com.smaato.sdk.ng.utils.NGSDKBitmapDownloader;

public final class BannerDownloadListener implements NGSDKBitmapDownloader.DownloadListener {

    public final NextGenNativeAdRequest request;
    public final NativeAd nativeAd;

    public BannerDownloadListener(NextGenNativeAdRequest request,
                                  NativeAd nativeAd) {
        this.request = request;
        this.nativeAd = nativeAd;
    }


    @Override
    public final void onDownloadFailed(String s, Exception e) {
        // A failure without an exception is not reported but still reaches the call below.
        if (e != null) {
            NextGen.reportException(e);
        }
        NextGenNativeAdRequest.a(request, nativeAd);
    }

    @Override
    public final void onDownloadFinish(String s, Bitmap bitmap) {
        // A null bitmap leaves the ad's banner unchanged.
        if (bitmap != null) {
            nativeAd.setBannerBitmap(bitmap);
        }

        NextGenNativeAdRequest.a(request, nativeAd);
    }
}
