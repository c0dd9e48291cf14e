package tracing;

/** A unit of scheduled background work, by its id. */
public final class GifHolder {
    public final String id;

    public GifHolder(String id) {
        this.id = id;
    }
}
