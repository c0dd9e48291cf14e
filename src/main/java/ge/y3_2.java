/*
 * One method, E, is called with an event's source, its bundle and its name.
 */
package ge;

import android.os.Bundle;

/** Receives an event logged on the client side. */
public interface y3_2 {
    void E(String source, Bundle bundle, String name);
}
