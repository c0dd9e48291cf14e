/*
 * When run, only logs the pending object's a field at debug level under tag qn_2.
 */
package ads.bridge;

/** Drops a pending request that the server refused. */
public class qn_2 implements Runnable {
    public final sj.p8_2 a;

    public qn_2(sj.p8_2 pending) {
        this.a = pending;
    }

    @Override
    public void run() {
        android.util.Log.d("qn_2", "request refused: " + a.a);
    }
}
