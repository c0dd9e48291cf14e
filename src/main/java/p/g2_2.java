/*
 * Static fields shared by the whole process; the private constructor blocks instances.
 */
package p;

import java.lang.reflect.Method;

/** View.computeFitSystemWindows looked up once by reflection. */
public final class g2_2 {
    public static boolean a;
    public static Method b;

    private g2_2() {
    }
}
