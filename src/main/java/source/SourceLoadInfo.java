/*
 * Holds the uri and the loaded byte count of one load, both fixed at construction.
 */
package source;

/** What a load event of a media source concerns: the data spec (uri) and the bytes loaded. */
public class SourceLoadInfo {
    public final Object uri;
    public final long bytesLoaded;

    public SourceLoadInfo(Object uri, long bytesLoaded) {
        this.uri = uri;
        this.bytesLoaded = bytesLoaded;
    }
}
