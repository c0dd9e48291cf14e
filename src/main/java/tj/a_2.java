/*
 * One eagerly created shared instance with a set to 0; b stays null until a caller assigns it, and
 * h() returns it unchanged.
 */
package tj;

import android.content.Context;

/** Holds the application context. */
public class a_2 {
    private static final a_2 INSTANCE = new a_2(0);
    public Context b;
    public final int a;

    public a_2(int a) {
        this.a = a;
    }

    public static a_2 i() {
        return INSTANCE;
    }

    public Context h() {
        return b;
    }
}
