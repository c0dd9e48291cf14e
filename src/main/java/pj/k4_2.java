/*
 * A process-wide instance from x() gathers objects in list a. j appends while holding the
 * instance's monitor, so code reading the public list needs that monitor too.
 */
package pj;

import java.util.ArrayList;
import java.util.List;

/** Collects events to send. */
public class k4_2 {
    private static final k4_2 INSTANCE = new k4_2();
    public final List<g2_2> a = new ArrayList<>();

    public static k4_2 x() {
        return INSTANCE;
    }

    public synchronized void j(g2_2 event) {
        a.add(event);
    }
}
