// Stand-in for Google Mobile Ads' obfuscated ss0: an OMID session context for a web view; no measurement runs here.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public final class ss0 {
    public final c70 partner;
    public final WebView webView;

    public ss0(c70 partner, WebView webView) {
        this.partner = partner;
        this.webView = webView;
    }
}
