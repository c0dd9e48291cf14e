/*
 * Mutable so Timeline.getPeriod can fill one reused instance in place.
 */
package media;

/**
 * One period of a timeline: its id and where it starts within its window.
 */
public final class Period {
    public Object uid;
    public long offsetUs;
}
