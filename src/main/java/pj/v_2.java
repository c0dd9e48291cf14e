/*
 * The shared instance in a logs each throwable it is given at error level under the Mediation tag.
 */
package pj;

import android.util.Log;

/** Reports errors caught in the mediation code. */
public class v_2 {
    public static final v_2 a = new v_2();

    public void a(Throwable th) {
        Log.e("Mediation", "caught", th);
    }
}
