// Stand-in for Firebase platform-info's version extractor: type picks which app value is reported.
package platforminfo;

public final class LibraryVersionExtractor {
    public final int type;

    public LibraryVersionExtractor(int type) {
        this.type = type;
    }
}
