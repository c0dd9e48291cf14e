/*
 * Immutable page of GIFs plus a next-page cursor; a null list becomes empty, and EMPTY has no
 * items but reports more.
 */
package app.gif;

import java.util.Collections;
import java.util.List;

public final class GifPage {
    public static final GifPage EMPTY = new GifPage(Collections.EMPTY_LIST, null, true);
    public final List gifs;
    public final String next;
    public final boolean hasMore;

    public GifPage(List gifs, String next, boolean hasMore) {
        this.gifs = gifs == null ? Collections.EMPTY_LIST : gifs;
        this.next = next;
        this.hasMore = hasMore;
    }
}
