/*
 * Only holds the target, which is set once.
 */
package core;

/** Holds the web view that a javascript bridge answers into. */
public final class BridgeHost {
    public final Object target;

    public BridgeHost(Object target) {
        this.target = target;
    }
}
