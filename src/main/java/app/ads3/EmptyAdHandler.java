package app.ads3;

/**
 * An ad handler that handles nothing.
 */
public final class EmptyAdHandler {
}
