/*
 * An immutable record of one load's uri and the number of bytes it read.
 */
package loading;

/**
 * One load: its uri and the bytes it read.
 */
public final class LoadEventInfo {
    public final String uri;
    public final long bytesLoaded;

    public LoadEventInfo(String uri, long bytesLoaded) {
        this.uri = uri;
        this.bytesLoaded = bytesLoaded;
    }
}
