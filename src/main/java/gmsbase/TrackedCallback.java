/*
 * Pairs a cu1 of event flags with a callbacks object; both are final and fixed at construction.
 */
package gmsbase;

import com.google.android.gms.internal.ads.cu1;

/** A listener call's event flags, with the callbacks that follow them. */
public final class TrackedCallback {
    public final cu1 events;
    public final Object callbacks;

    public TrackedCallback(cu1 events, Object callbacks) {
        this.events = events;
        this.callbacks = callbacks;
    }
}
