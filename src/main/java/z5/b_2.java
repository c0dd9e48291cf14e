/*
 * Each instance is built either with an opener or with a delegate, and the other field stays null.
 * open uses the opener and the application context's theme and resources.
 */
package z5;

import android.content.Context;

/**
 * Model loader for resource ids: opens them itself through an opener, or hands them to the
 * loader it wraps.
 */
public final class b_2 implements q_2 {

    public final Context context;

    public final f_2 opener;

    public final q_2 delegate;

    public b_2(Context context, f_2 opener) {
        // The application context is kept so the loader never holds a shorter-lived context such
        // as an activity.
        this.context = context.getApplicationContext();
        this.opener = opener;
        this.delegate = null;
    }

    public b_2(Context context, q_2 delegate) {
        this.context = context.getApplicationContext();
        this.opener = null;
        this.delegate = delegate;
    }

    /**
     * Opens resourceId through the opener; null when this loader wraps another one.
     */
    public Object open(int resourceId) {
        // A loader built with a delegate has no opener, so open answers null instead of reading
        // the resource.
        if (opener == null) {
            return null;
        }
        return opener.b(resourceId, context.getTheme(), context.getResources());
    }
}
