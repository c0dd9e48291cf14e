/*
 * Keeps the formats array as given, and length is read once at construction.
 */
package source;

/**
 * A group of tracks with the same content in different formats.
 */
public final class TrackSet {
    public final int length;
    public final Object[] formats;

    public TrackSet(Object... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
