/*
 * Runnable that writes three counts' share of a total, as a whole percent, into the controller's
 * progress text view.
 */
package app.purchase;

import android.widget.TextView;

import java.util.Locale;

public final class ProgressTextUpdater implements Runnable {
    public final ProgressState state;
    public final int firstCount;
    public final int secondCount;
    public final int thirdCount;
    public final int total;

    public ProgressTextUpdater(ProgressState state, int firstCount, int secondCount, int thirdCount, int total) {
        this.state = state;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.thirdCount = thirdCount;
        this.total = total;
    }

    @Override
    public final void run() {
        // Float division, then truncation: counts 3, 4, 3 of 40 give 25, and 1 of 3 gives 33
        // rather than 33.33; a total of 0 yields Infinity or NaN, which the cast turns into
        // Integer.MAX_VALUE or 0.
        int count = (int) (((firstCount + secondCount + thirdCount) * 1.0F / total) * 100.0F);
        TextView textView = (TextView) state.controller.progressText;
        Locale locale = Locale.US;
        textView.setText(count + "%");
    }
}
