/*
 * When run, logs the owner it was given at debug level under tag fn_2, printed as a one-element
 * list.
 */
package ads.bridge;

/** Reports the end of a batch call to its owner. */
public class fn_2 implements Runnable {
    public final Object[] a;

    public fn_2(Object owner) {
        this.a = new Object[] {owner};
    }

    @Override
    public void run() {
        android.util.Log.d("fn_2", "batch done: " + java.util.Arrays.toString(a));
    }
}
