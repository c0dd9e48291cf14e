package app.ads;

/**
 * States an ad object reports through its state flow.
 */
public enum AdEventType {
    EXPIRED
}
