/*
 * Releases one resource held by an activity, chosen by type. Type 0 cancels IconEditActivity's
 * running animator, 1 unregisters IconPickActivity's receiver, and any other value unbinds the
 * base activity's service connection. Each branch casts activity to the subclass its type expects,
 * so a mismatched pair throws ClassCastException. A null resource is skipped.
 */
package app.iconedit;

import android.animation.ValueAnimator;

import com.mivolia.iconeditor.ui.IconEditActivity;

import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.base.XicBaseActivity;

import lifecycle.LifecycleCallback;

public final class ActivityCleanup implements LifecycleCallback {
    public final int type;
    public final XicBaseActivity activity;

    public ActivityCleanup(XicBaseActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void release() {
        switch (this.type) {
            case 0:
                IconEditActivity iconEditActivity = (IconEditActivity) this.activity;
                ValueAnimator valueAnimator = iconEditActivity.animator;
                // Only a non-null animator that is still running is cancelled. A finished one is
                // left alone.
                if (valueAnimator != null && valueAnimator.isRunning()) {
                    iconEditActivity.animator.cancel();
                    return;
                }
                return;
            case 1:
                IconPickActivity iconPickActivity = (IconPickActivity) this.activity;
                com.facebook.internal.d_2 requestHandler = iconPickActivity.facebookCallback;
                // A null field means nothing was registered, so nothing is unregistered.
                if (requestHandler != null) {
                    iconPickActivity.unregisterReceiver(requestHandler);
                    return;
                }
                return;
            default:
                XicBaseActivity baseActivity = this.activity;
                com.facebook.internal.b_2 serviceConnection = baseActivity.serviceConnection;
                // Unbinding is skipped when no connection was stored.
                if (serviceConnection != null) {
                    baseActivity.unbindService(serviceConnection);
                }
                return;
        }
    }
}
