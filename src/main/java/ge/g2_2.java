/*
 * Logs each event's name, origin and parameters at info level under the Measurement tag.
 */
package ge;

import android.os.Bundle;
import android.util.Log;

/** Logs analytics events by origin and name. */
public class g2_2 {
    public void S(String origin, Bundle params, String name) {
        Log.i("Measurement", "event " + name + " from " + origin + ": " + params);
    }
}
