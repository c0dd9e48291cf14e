/*
 * A scroll listener that starts one page load at a time through a shared state flag.
 */
package paging;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page once a downward scroll can go no further and no load is running.
 */
public final class ScrollLoadListener extends RecyclerView.OnScrollListener {
    public final ScrollLoadState state;
    public final Runnable loadMore;

    public ScrollLoadListener(ScrollLoadState state, Runnable loadMore) {
        this.state = state;
        this.loadMore = loadMore;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // dy > 0 means scrolling down, and canScrollVertically(1) returning false means the bottom
        // has been reached.
        if (dy > 0 && !state.loading && !recyclerView.canScrollVertically(1)) {
            // Set before loadMore runs so repeated scroll events don't start a second load;
            // nothing here sets it back to false.
            state.loading = true;
            loadMore.run();
        }
    }
}
