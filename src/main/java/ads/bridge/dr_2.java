/*
 * Keeps every payload in arrival order, duplicates and nulls included.
 */
package ads.bridge;

/** Receives payloads on the main thread. */
public class dr_2 {
    public final java.util.List<xs_2> a = new java.util.ArrayList<>();

    public void a(xs_2 payload) {
        a.add(payload);
    }
}
