/*
 * A one-method interface that takes the signal text and a direct-open flag.
 */
package billing;

/**
 * Told of a dialog signal that asks for an ad, e.g. a rewarded unlock.
 */
public interface PurchaseListener {
    void onAdSignal(String signalString, boolean useDirectOpen);
}
