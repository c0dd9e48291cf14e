/*
 * Pairs a ListView with a Scroller that turns an animation time in milliseconds into a ramp value
 * from its start and stop times; canScroll takes the list direction from the sign of velocityY.
 */
package scroll;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

/** Scrolls a list on its own while a touch rests near its edge, ramping the speed up and down. */
public final class AutoScroller {
    public final ListView list;
    public final View view;
    public final Scroller scroller = new Scroller();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public AutoScroller(ListView list) {
        this.list = list;
        this.view = list;
    }

    /** True when the list can still move in the scroller's direction. */
    public boolean canScroll() {
        // Zero velocity returns false without asking the list.
        int direction = (int) Math.signum(scroller.velocityY);
        return direction != 0 && list.canScrollList(direction);
    }

    public static final class Scroller {
        public long startTime = Long.MIN_VALUE;
        public long stopTime = -1;
        public long lastTime;
        public float stopValue;
        public int rampUpDuration = 500;
        public int rampDownDuration = 500;
        public float velocityY;

        /** The ramp at time now: from 0 up to 1 after the start, then back down to 0 after the stop. */
        public float valueAt(long now) {
            if (now < startTime) {
                return 0f;
            }
            if (stopTime < 0 || now < stopTime) {
                // Until a start is recorded, now minus Long.MIN_VALUE overflows to a negative
                // number and constrain clamps it, so the value is 0.
                long elapsed = now - startTime;
                // Example: 250 ms into a 500 ms ramp up gives 0.5 * 0.5 = 0.25; from 500 ms on,
                // the value holds at 0.5.
                return 0.5f * constrain(elapsed / (float) rampUpDuration);
            }
            long elapsedSinceStop = now - stopTime;
            // Example with stopValue 0.5 and a 500 ms ramp down: 0.5 at the stop, 0.75 after 250
            // ms, and 1.0 from 500 ms on.
            return (1 - stopValue) + stopValue * constrain(elapsedSinceStop / (float) rampDownDuration);
        }

        public void stop() {
            long now = AnimationUtils.currentAnimationTimeMillis();
            // Taken before stopTime is set, so valueAt still uses the running branch; swapping the
            // two lines would read the post-stop branch with the previous stopValue.
            stopValue = valueAt(now);
            stopTime = now;
        }

        private static float constrain(float value) {
            return value < 0f ? 0f : Math.min(value, 1f);
        }
    }
}
