/*
 * An immutable title and artist, each a CharSequence so styled text is kept. Neither is checked
 * for null.
 */
package player;

/**
 * Metadata of the media being played.
 */
public final class MediaInfo {
    public final CharSequence title;
    public final CharSequence artist;

    public MediaInfo(CharSequence title, CharSequence artist) {
        this.title = title;
        this.artist = artist;
    }
}
