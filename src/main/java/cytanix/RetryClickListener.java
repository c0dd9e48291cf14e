/*
 * Click handler for the GIF fragment. Type 0 retries loading with the progress bar shown, and any
 * other type runs performSearch.
 */
package cytanix;

import android.view.View;
import android.widget.ProgressBar;

public final class RetryClickListener implements View.OnClickListener {
    public final int type;
    public final GifSearchFragment holder;

    public RetryClickListener(GifSearchFragment gifSearchFragment, int i) {
        this.type = i;
        this.holder = gifSearchFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                GifSearchFragment gifSearchFragment = this.holder;
                ((ProgressBar) gifSearchFragment.binding.g).setVisibility(View.VISIBLE);
                // The flag is cleared so GifListObserver replaces the list with the returned page
                // instead of appending it.
                gifSearchFragment.hasPendingSearch = false;
                gifSearchFragment.showLoading();
                if (gifSearchFragment.isSearchActive) {
                    gifSearchFragment.searchGifs(gifSearchFragment.lastQuery, gifSearchFragment.continuationKey);
                    return;
                } else {
                    // A null key asks for the listing from its start, while the search branch
                    // reuses continuationKey.
                    gifSearchFragment.fetchGifs((String) null);
                    return;
                }
            default:
                this.holder.performSearch();
                return;
        }
    }
}
