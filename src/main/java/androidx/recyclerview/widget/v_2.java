/*
 * Span size depends only on kind and position.
 */
package androidx.recyclerview.widget;

/**
 * Span sizes of the app's 4-column grids; kind 1 gives the first item (the search row) the whole
 * width.
 */
public final class v_2 extends GridLayoutManager.SpanSizeLookup {

    public final int kind;

    public v_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int getSpanSize(int position) {
        // Any other kind, or any position past 0, gets one column; kind 2 at position 0 returns 1.
        return kind == 1 && position == 0 ? 4 : 1;
    }
}
