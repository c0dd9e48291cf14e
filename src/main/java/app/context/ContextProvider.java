/*
 * Holds one Context, narrowed to its application context when one exists, in a volatile field so
 * every thread reads the latest value. The shared instance starts empty and returns null until
 * setContext runs, while the second constructor fills a new instance at once. Both getters read
 * the same field, so they always agree.
 */
package app.context;

import android.content.Context;

/**
 * Hands out the application context. The shared instance holds it once the app has set it.
 */
public final class ContextProvider {

    private static final ContextProvider instance = new ContextProvider();

    private volatile Context context;

    public ContextProvider() {
    }

    public ContextProvider(Context context) {
        setContext(context);
    }

    public static ContextProvider getInstance() {
        return instance;
    }

    /**
     * Keeps the application context of the given one, so no activity is held.
     */
    public void setContext(Context context) {
        Context application = context.getApplicationContext();
        // A context whose getApplicationContext returns null is kept as given; a null context
        // throws before the field changes.
        this.context = application != null ? application : context;
    }

    /**
     * The application context, or null before it was set.
     */
    public Context getApplicationContext() {
        return context;
    }

    public Context getContext() {
        return context;
    }
}
