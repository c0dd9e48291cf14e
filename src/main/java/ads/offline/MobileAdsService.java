package ads.offline;

/**
 * Factory entry registered under "com.google.android.gms.ads.MobileAds".
 */
public final class MobileAdsService {

    public MobileAdsService() {
    }
}
