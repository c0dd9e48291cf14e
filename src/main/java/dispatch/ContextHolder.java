/*
 * Holds the context as given, set once; it is not converted to the application context.
 */
package dispatch;

import android.content.Context;

/** Holds the application context for injection. */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
