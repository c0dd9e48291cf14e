/*
 * Holds its settings by reference; nothing here starts or measures time.
 */
package app.ads;

import timing.TimerSettings;

/**
 * A timer of the duration in its settings.
 */
public final class AdTimer {
    public final TimerSettings settings;

    public AdTimer(TimerSettings settings) {
        this.settings = settings;
    }
}
