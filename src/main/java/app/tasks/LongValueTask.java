/*
 * Delivers one stored long value to a target chosen by kind: kind 0 sends it inside message 106 to
 * the player's handler, kind 2 records it on a click listener, and any kind other than 0, 1 or 2
 * records it as elapsed time on the host's listener and then clears the reporter's pending task.
 * The two typed constructors fix kinds 2 and 3 and reject null targets.
 */
package app.tasks;

import com.google.android.gms.internal.ads.sz;

import app.config2.AdSession2;
import app.config2.TimedReporter;
import app.config2.ActionClickListener;

import java.util.Objects;

public final class LongValueTask implements Runnable {
    public final int kind;
    public final long value;
    public final Object target;

    public LongValueTask(Object target, long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    public LongValueTask(ActionClickListener target, long value) {
        this.kind = 2;
        this.value = value;
        Objects.requireNonNull(target);
        this.target = target;
    }

    public LongValueTask(TimedReporter target, long value) {
        this.kind = 3;
        this.value = value;
        Objects.requireNonNull(target);
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PlayerController task = (PlayerController) target;
                if (PlayerController.getHandler(task) != null) {
                    // The value becomes the message object; nothing is sent if the handler is
                    // null.
                    PlayerController.getHandler(task).obtainMessage(106, value).sendToTarget();
                }
                break;
            }
            case 1: {
                sz sz = (sz) target;
                sz.b.n0(value, true);
                break;
            }
            case 2: {
                ActionClickListener ax = (ActionClickListener) target;
                ax.recordTime(value);
                break;
            }
            default: {
                TimedReporter r2 = (TimedReporter) target;
                ActionClickListener store = ((AdSession2) r2.host).actionListener;
                AdSession2.ensureLoaded(store);
                store.recordElapsed(value);
                // Cleared only after recording, so if recordElapsed throws, the pending task stays
                // set.
                r2.pendingTask = null;
                break;
            }
        }
    }
}
