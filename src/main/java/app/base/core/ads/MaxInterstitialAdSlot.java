/*
 * Passes AdListenerBase the page name and the fixed type "Interstitial", and adds nothing else.
 */
package app.base.core.ads;

import solrivia.AdListenerBase;

/**
 * Listener of a MAX interstitial on a page; logs its load, show and click events.
 */
public class MaxInterstitialAdSlot extends AdListenerBase {

    public MaxInterstitialAdSlot(String pageName, String adUnitId) {
        super(pageName, "Interstitial", adUnitId);
    }
}
