package ads.internal;

import java.lang.ref.WeakReference;

/**
 * Interface representing an entity that holds a WeakReference to an activity.
 */
public interface ActivityHolder {

    /**
     * The reference is weak, so the activity is not kept alive, and get() may return null.
     */
    WeakReference getActivity();
}
