/*
 * Holds only the event context it was given when constructed and has no methods.
 */
package levelplay;

/**
 * Makes banner views; eventContext is where their analytics go.
 */
public final class BannerViewFactory {
    public final Object eventContext;

    public BannerViewFactory(Object eventContext) {
        this.eventContext = eventContext;
    }
}
