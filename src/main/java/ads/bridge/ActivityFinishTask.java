/*
 * Finishes an activity through its controller as a queued task. When
 * ActivityController.shouldFinish approves the pair, it posts a controller callback to the main
 * thread. Only then, for a resumed, unstopped activity that is already finishing, does it dispose
 * the activity and reset the controller's closed flag.
 */
package ads.bridge;

import android.app.Activity;

public final class ActivityFinishTask extends BaseTask {

    public final ActivityController controller;
    public final Activity activity;

    public ActivityFinishTask(ActivityController ctrl, Activity act) {
        this.controller = ctrl;
        this.activity = act;
    }

    @Override
    public final void execute() {
        ActivityController c = this.controller;
        Activity a = this.activity;
        if (ActivityController.shouldFinish(c, a)) {
            ControllerCallback cb = new ControllerCallback(this);
            MainThreadPoster.postCallback(cb);
            // The callback is posted before this check, so it is queued even when the activity is
            // not finishing and nothing is disposed.
            if (c.resumed && !c.stopped && a.isFinishing()) {
                c.dispose(a);
                c.closed = false;
            }
        }
    }
}
