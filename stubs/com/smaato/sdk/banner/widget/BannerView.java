// Stand-in for Smaato BannerView: the banner type; showing an ad in it does nothing here.
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.ng.models.Ad;

public class BannerView {
    public static void o(BannerView view, Ad ad) {
    }
}
