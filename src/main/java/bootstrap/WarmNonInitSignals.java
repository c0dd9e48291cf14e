/*
 * Keeps the Signals object whose refresh does the collecting; this class only holds it.
 */
package bootstrap;

/** Collects ahead of time the device signals that do not wait for initialization. */
public final class WarmNonInitSignals {
    public interface Signals {
        void refresh();
    }

    public final Signals signals;

    public WarmNonInitSignals(Signals signals) {
        this.signals = signals;
    }
}
