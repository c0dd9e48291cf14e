/*
 * A mutable holder of one untyped host reference, which callers must cast.
 */
package app.bridge;

/** Holds the controller (host) that the SDK's web page is reached through; null until attached. */
public final class BridgeHolder {
    public Object host;
}
