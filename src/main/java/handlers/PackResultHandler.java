/*
 * Receives each loaded page and passes it to the adapter. A fresh result for a request without a
 * pageKey is also remembered in the shared IconPackState.
 */
package handlers;

import app.util.AnalyticsTracker;

import app.adapters.DelegatingAdapter;
import app.gif.GifPage;
import app.iconpack.IconPackState;

/**
 * Posts each trending page; a first page that loaded is also kept in the state under the current
 * key, so the next list screen can show it at once.
 */
public final class PackResultHandler {
    public final IconPackState state;
    public final String pageKey;
    public final DelegatingAdapter adapter;
    public final boolean cached;
    public final int kind;

    public PackResultHandler(IconPackState state, String pageKey, DelegatingAdapter adapter, boolean cached, int kind) {
        this.state = state;
        this.pageKey = pageKey;
        this.adapter = adapter;
        this.cached = cached;
        this.kind = kind;
    }

    public final void onPage(GifPage page) {
        // The page is stored only when all three conditions hold; a non-null pageKey,
        // GifPage.EMPTY or a cached result skips the state update. The adapter registers the page
        // in every case.
        if (pageKey == null && page != GifPage.EMPTY && !cached) {
            state.selectedPack = page;
            state.selectedPackName = AnalyticsTracker.currentKey();
        }
        adapter.register(page);
    }
}
