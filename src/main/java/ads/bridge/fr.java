/*
 * Binds a dispatcher and a payload so that the delivery can be queued and happens when run, on
 * whichever thread runs it.
 */
package ads.bridge;

/** Delivers a payload to a dispatcher. */
public class fr implements Runnable {
    private final dr_2 dispatcher;
    private final xs_2 payload;

    public fr(dr_2 dispatcher, xs_2 payload) {
        this.dispatcher = dispatcher;
        this.payload = payload;
    }

    @Override
    public void run() {
        dispatcher.a(payload);
    }
}
