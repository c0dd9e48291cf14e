/*
 * Wraps a period uid; no equals is defined, so two keys compare by identity.
 */
package media;

/** Identifies the media period that a media load event belongs to. */
public class MediaPeriodKey {
    public final Object uid;

    public MediaPeriodKey(Object uid) {
        this.uid = uid;
    }
}
