/*
 * Drives paging of the GIF list in GifSearchFragment. As a Runnable it requests the next page,
 * choosing search or plain listing by isSearchActive. As an Observer it applies each GifPage: type
 * 1 handles listing pages and stores the next key in pageKey, and other types handle search pages
 * and store it in continuationKey. The hasPendingSearch flag tells the observer whether to append
 * a page or replace the list.
 */
package cytanix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import app.gif.GifPage;

import java.util.ArrayList;

import paging.ScrollLoadState;

public final class GifListObserver implements Observer<Object>, Runnable {
    public final int type;
    public final GifSearchFragment holder;

    public GifListObserver(GifSearchFragment gifSearchFragment, int i) {
        this.type = i;
        this.holder = gifSearchFragment;
    }

    /**
     * Type 0 asks for the next page of the running search or list; it is appended to the items.
     */
    @Override
    public void run() {
        GifSearchFragment fragment = this.holder;
        // The flag is set before the request, so the observer appends the returned page instead of
        // clearing the list.
        fragment.hasPendingSearch = true;
        if (fragment.isSearchActive) {
            fragment.searchGifs(fragment.lastQuery, fragment.continuationKey);
        } else {
            fragment.fetchGifs(fragment.pageKey);
        }
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.type) {
            case 1:
                GifPage gifPage = (GifPage) obj;
                GifSearchFragment gifSearchFragment = this.holder;
                ArrayList arrayList = gifSearchFragment.gifItems;
                // A page is applied when it continues a paged request or when hasMore is false;
                // for example, a fresh request (flag false) that returns hasMore true skips the
                // list update and only switches the ProgressBar for the LinearLayout below.
                if (gifSearchFragment.hasPendingSearch || !gifPage.hasMore) {
                    // The next key is kept for the following run() call on the listing path.
                    gifSearchFragment.pageKey = gifPage.next;
                    gifSearchFragment.showSearchInput();
                    if (!gifSearchFragment.hasPendingSearch) {
                        // A fresh result replaces the list rather than extending it.
                        arrayList.clear();
                    } else {
                        ScrollLoadState loadMoreState = gifSearchFragment.scrollState;
                        // Resets the scroll state's loading flag once the appended page has
                        // arrived.
                        if (loadMoreState.loading) {
                            loadMoreState.loading = false;
                        }
                    }
                    arrayList.addAll(gifPage.gifs);
                    // A whole-list refresh covers both the replace and the append cases that pass
                    // through here.
                    gifSearchFragment.gifAdapter.notifyDataSetChanged();
                    return;
                }
                ((ProgressBar) gifSearchFragment.binding.g).setVisibility(View.GONE);
                ((LinearLayout) gifSearchFragment.binding.f).setVisibility(View.VISIBLE);
                return;
            default:
                GifPage gifPage2 = (GifPage) obj;
                GifSearchFragment gifSearchFragment2 = this.holder;
                ArrayList arrayList2 = gifSearchFragment2.gifItems;
                if (gifSearchFragment2.hasPendingSearch || !gifPage2.hasMore) {
                    // Same handling as type 1, except that the key goes to continuationKey, which
                    // run() and RetryClickListener pass to searchGifs.
                    gifSearchFragment2.continuationKey = gifPage2.next;
                    gifSearchFragment2.showSearchInput();
                    if (!gifSearchFragment2.hasPendingSearch) {
                        arrayList2.clear();
                    } else {
                        ScrollLoadState loadMoreState2 = gifSearchFragment2.scrollState;
                        if (loadMoreState2.loading) {
                            loadMoreState2.loading = false;
                        }
                    }
                    arrayList2.addAll(gifPage2.gifs);
                    gifSearchFragment2.gifAdapter.notifyDataSetChanged();
                    return;
                }
                ((ProgressBar) gifSearchFragment2.binding.g).setVisibility(View.GONE);
                ((LinearLayout) gifSearchFragment2.binding.f).setVisibility(View.VISIBLE);
                return;
        }
    }
}
