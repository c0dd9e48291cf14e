/*
 * When run, logs owner and call at debug level, printed by Arrays.toString as [owner, call].
 */
package ads.bridge;

/** Reports the end of a batch call to its owner. */
public class kn_2 implements Runnable {
    public final Object[] a;

    public kn_2(Object owner, com.google.android.gms.internal.ads.gz call) {
        this.a = new Object[] {owner, call};
    }

    @Override
    public void run() {
        android.util.Log.d("kn_2", "batch done: " + java.util.Arrays.toString(a));
    }
}
