/*
 * TimerTask that, when its timer fires, logs the owner's current state and then reports a load
 * failure with ErrorInfo code 1052 to the owner's onLoadFailed. The owner is fixed at
 * construction, so each task instance targets a single formatter.
 */
package ads3;

import app.logging.ErrorInfo;
import app.logging.LogTag;
import java.util.TimerTask;

/**
 * Reports a load timeout to its owner when run.
 */
public final class LoadTimeoutTask extends TimerTask {

    public final int kind;
    public final DefaultEventFormatter owner;

    public LoadTimeoutTask(DefaultEventFormatter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Either value of kind leads to the same log line and the same failure report.
        if (kind == 0) {
            DefaultEventFormatter adFormatter = owner;
            LogTag.INTERNAL.logAlwaysMessage("load timed out state=" + adFormatter.getState());
            adFormatter.onLoadFailed(new ErrorInfo(1052, "load timed out"));
        } else {
            DefaultEventFormatter adManager = owner;
            LogTag.INTERNAL.logAlwaysMessage("load timed out state=" + adManager.getState());
            adManager.onLoadFailed(new ErrorInfo(1052, "load timed out"));
        }
    }
}
