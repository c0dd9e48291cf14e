/*
 * Implementers hand out an activity only through a weak reference.
 */
package app.ads3;

import java.lang.ref.WeakReference;

public interface ActivityHolder {
    WeakReference getActivity();
}
