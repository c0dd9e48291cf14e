/*
 * Timer listener for a countdown on NextGenEndCardView. Each tick sets the progress of the view
 * from h to the duration minus the tick value. On finish it hides that view, runs the optional
 * onFinished action, cancels the timer from i, clears it through b, then calls b with false.
 */
package endcard;

import android.view.View;
import com.smaato.sdk.ng.views.endcard.NextGenEndCardView;
import com.smaato.sdk.ng.vpaid.helpers.SimpleTimer;

public final class CloseCountdownListener implements SimpleTimer.Listener {
    public final int duration;
    public final Runnable onFinished;
    public final NextGenEndCardView view;

    public CloseCountdownListener(NextGenEndCardView nextGenEndCardView, Runnable runnable, int i) {
        this.view = nextGenEndCardView;
        this.onFinished = runnable;
        this.duration = i;
    }

    @Override
    public final void onFinish() {
        NextGenEndCardView nextGenEndCardView = this.view;
        if (NextGenEndCardView.h(nextGenEndCardView) != null) {
            NextGenEndCardView.h(nextGenEndCardView).setVisibility(View.GONE);
        }
        // onFinished may be null, in which case only the view state is reset.
        Runnable runnable = this.onFinished;
        if (runnable != null) {
            runnable.run();
        }
        if (NextGenEndCardView.i(nextGenEndCardView) != null) {
            // The timer is cancelled before its reference is cleared through b.
            NextGenEndCardView.i(nextGenEndCardView).cancel();
            NextGenEndCardView.b(nextGenEndCardView, (SimpleTimer) null);
        }
        NextGenEndCardView.b(nextGenEndCardView, false);
    }

    @Override
    public final void onTick(long j) {
        NextGenEndCardView nextGenEndCardView = this.view;
        if (NextGenEndCardView.h(nextGenEndCardView) != null) {
            int i = this.duration;
            // For example, a duration of 5000 and a tick of 2000 give progress 3000 of 5000.
            NextGenEndCardView.h(nextGenEndCardView).setProgress((int) (((long) i) - j), i);
        }
    }
}
