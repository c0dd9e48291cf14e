/*
 * The single field is volatile, so a context set on one thread is seen by other threads.
 */
package appcontext;

import android.content.Context;

/**
 * Keeps the application context for SDK code that runs without one.
 */
public final class ContextHolder {
    public volatile Context appContext;
}
