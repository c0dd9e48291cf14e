/*
 * Immutable pairing of a timer setting with the session it belongs to; both fields are assigned
 * once, in the constructor.
 */
package timing;

import ids.SessionIds;

/** The load timer setting of a session. */
public final class TimerConfig {
    public final int timerSetting;
    public final SessionIds session;

    public TimerConfig(int timerSetting, SessionIds session) {
        this.timerSetting = timerSetting;
        this.session = session;
    }
}
