/*
 * Holds one object and, as a ValueProvider, returns it for every config entry, ignoring the entry.
 * As an event callback, invoke only casts the listener and checks it for null, choosing the
 * current or legacy listener type by kind.
 */
package app.tracking;

import app.config.ConfigHolder;

import app.events.EventCallback;

import app.media.util.ListenerEvent;

import app.provider.ValueProvider;

import app.tracking.legacy.LegacyPlaybackListener;

public final class ObjectHolder implements ListenerEvent, EventCallback, ValueProvider {
    public final int kind;
    public final Object value;

    /**
     * Sets kind 2, which invoke handles like any other non-zero kind, through the legacy branch.
     */
    public ObjectHolder(Object value) {
        kind = 2;
        this.value = value;
    }

    @Override
    public Object provide(ConfigHolder entry) {
        return this.value;
    }

    @Override
    public void invoke(Object data) {
        switch (kind) {
            case 0:
                {
                    PlaybackListener trk = (PlaybackListener) data;
                    // getClass() throws NullPointerException for a null listener; nothing else is
                    // done.
                    trk.getClass();
                    break;
                }
            default:
                {
                    LegacyPlaybackListener trk = (LegacyPlaybackListener) data;
                    trk.getClass();
                    break;
                }
        }
    }

    public ObjectHolder(
            Object source,
            Object value,
            long timeMs,
            int kind) {
        this.kind = kind;
        this.value = value;
    }
}
