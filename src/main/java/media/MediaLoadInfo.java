/*
 * Immutable pair of what was loaded and how many bytes, passed through MediaLoadDispatcher to each
 * listener.
 */
package media;

/** What a media load event concerns: the data spec (uri) and the bytes loaded. */
public class MediaLoadInfo {
    public final Object uri;
    public final long bytesLoaded;

    public MediaLoadInfo(Object uri, long bytesLoaded) {
        this.uri = uri;
        this.bytesLoaded = bytesLoaded;
    }
}
