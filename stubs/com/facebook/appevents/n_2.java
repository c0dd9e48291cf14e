// Stand-in for the Facebook SDK's obfuscated FlushReason: why queued events are flushed.
package com.facebook.appevents;

public enum n_2 {
    EXPLICIT,
    TIMER,
    SESSION_CHANGE,
    PERSISTED_EVENTS,
    EVENT_THRESHOLD,
    EAGER_FLUSHING_EVENT
}
