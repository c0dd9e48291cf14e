/*
 * Runs on every draw pass of the end card's view tree. It posts an ActionRunnable to the view from
 * e when that view exists, and it resets the view from f to MATCH_PARENT in both directions
 * whenever that view measures under 50 pixels tall.
 */
package endcard;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.smaato.sdk.ng.views.endcard.NextGenEndCardView;

import app.callbacks2.ActionRunnable;

public final class EndCardDrawListener implements ViewTreeObserver.OnDrawListener {
    public final com.smaato.sdk.ng.views.endcard.a_2 holder;

    public EndCardDrawListener(com.smaato.sdk.ng.views.endcard.a_2 owner) {
        this.holder = owner;
    }

    @Override
    public final void onDraw() {
        NextGenEndCardView nextGenEndCardView = this.holder.b;
        if (NextGenEndCardView.e(nextGenEndCardView) != null) {
            // Because onDraw runs on each frame, this post repeats on every draw while the view
            // exists.
            NextGenEndCardView.e(nextGenEndCardView).post(new ActionRunnable(25, this));
        }
        if (NextGenEndCardView.f(nextGenEndCardView) != null && NextGenEndCardView.f(nextGenEndCardView).getMeasuredHeight() < 50) {
            NextGenEndCardView.f(nextGenEndCardView).setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        }
    }
}
