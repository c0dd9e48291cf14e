/*
 * Shared set of view identity hash codes that ClickListenerBinder checks and fills. It is
 * synchronized, so concurrent add calls stay consistent.
 */
package clicktracking;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Identity hash codes of the views that already carry a click listener.
 */
public final class ClickRegistry {
    /**
     * add returns false for a code already present, and that false is what stops a second wrap.
     */
    public static final Set<Integer> registeredViews = Collections.synchronizedSet(new HashSet<>());

    private ClickRegistry() {
    }
}
