/*
 * Subclasses override only the events they need, because every method has an empty body.
 */
package ads;

/**
 * Told what happens to a shown ad; every event defaults to doing nothing.
 */
public abstract class AdEventListener {
    public void onAdLoaded() {
    }

    public void onAdFailed() {
    }

    public void onAdDisplayed() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdHidden() {
    }
}
