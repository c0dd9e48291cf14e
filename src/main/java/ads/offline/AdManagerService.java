/*
 * Declares a binder interface, since it extends IInterface, for configuring an ad loader: most
 * methods take a listener, options object or configuration and return nothing, while getAdManager
 * hands back an AdManager.
 */
package ads.offline;

import android.os.IInterface;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.ao_2;
import com.google.android.gms.internal.ads.co_2;
import com.google.android.gms.internal.ads.fo;
import com.google.android.gms.internal.ads.vn_2;
import com.google.android.gms.internal.ads.wn_2;
import com.google.android.gms.internal.ads.xp_2;
import com.google.android.gms.internal.ads.yn_2;
import com.google.android.gms.internal.ads.zzbmk;
import com.google.android.gms.internal.ads.zzbst;

public interface AdManagerService extends IInterface {
    void setNativeAdOptions(zzbst nativeAdOptions);

    void setAdListener(AdListener2 adListener2);

    void setVideoOptions(fo videoOptions);

    /**
     * Binds a load listener and a click listener to one template id string in a single call.
     */
    void addCustomTemplateAdListener(String templateId, ao_2 loadListener, yn_2 clickListener);

    void setAdLoadListener(vn_2 adLoadListener);

    void setAppEventListener(AppEventListener appEventListener);

    void setOnAdFailedListener(wn_2 adFailedListener);

    void setPublisherAdViewOptions(PublisherAdViewOptions publisherAdViewOptions);

    /**
     * This is the only method here that returns a value.
     */
    AdManager getAdManager();

    void createAdManagerAdView(co_2 viewListener, zzr parcel);

    void setAdManagerAdViewOptions(AdManagerAdViewOptions adManagerAdViewOptions);

    void setUnifiedListener(xp_2 unifiedListener);

    void setRequestConfiguration(zzbmk requestConfiguration);
}
