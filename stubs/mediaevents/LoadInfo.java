// Stand-in for a media player's load event info: the data spec's uri and the bytes loaded.
package mediaevents;

public class LoadInfo {
    public final String uri;
    public final long bytesLoaded;

    public LoadInfo(String uri, long bytesLoaded) {
        this.uri = uri;
        this.bytesLoaded = bytesLoaded;
    }
}
