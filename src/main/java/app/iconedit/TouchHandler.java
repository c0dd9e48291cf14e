/*
 * Touch listener whose type selects a target and a behaviour. Type 0 manages the edit-hint
 * overlay, type 1 pushes key touch events of an ad web view into a state flow, and type 5 tracks
 * consecutive taps. The remaining types hand the event to static helpers on their targets and
 * return whatever those return. Type 0 consumes every event, while types 1 and 5 never do.
 */
package app.iconedit;

import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import ads.AdWebViewContainer;

import com.chartboost.sdk.impl.bm_2;
import com.chartboost.sdk.impl.mh_2;
import com.chartboost.sdk.impl.r2_2;
import com.mivolia.iconeditor.ui.IconEditActivity;
import com.vungle.ads.internal.embeddedbrowser.EmbeddedBrowserActivity;
import com.vungle.ads.internal.o1_2;

import gesture.DoubleTapHandler;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class TouchHandler implements View.OnTouchListener {
    public final int type;
    public final Object target;

    public TouchHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                IconEditActivity iconEditActivity = (IconEditActivity) this.target;
                if (motionEvent.getActionMasked() == 0) {
                    // On ACTION_DOWN the parent is asked not to intercept, so the overlay keeps
                    // the whole gesture.
                    iconEditActivity.binding.slImageEditHint.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                } else if (motionEvent.getActionMasked() != 1) {
                    return true;
                } else {
                    // On ACTION_UP the armed backAction, a type-1 DelayedHighlightTask, fades the
                    // hint out and is cleared so it fires only once.
                    DelayedHighlightTask runnable = iconEditActivity.backAction;
                    if (runnable != null) {
                        runnable.run();
                        iconEditActivity.backAction = null;
                    }
                    return true;
                }
            case 1:
                AdWebViewContainer adWebViewContainer = (AdWebViewContainer) this.target;
                int actionMasked = motionEvent.getActionMasked();
                // The values 0, 1, 5 and 6 are DOWN, UP, POINTER_DOWN and POINTER_UP, so move
                // events are not forwarded.
                if (actionMasked == 0 || actionMasked == 1 || actionMasked == 5 || actionMasked == 6) {
                    MutableStateFlow<MotionEvent> connectionState = adWebViewContainer.renderState;
                    connectionState.setValue(motionEvent);
                }
                // Returning false leaves the event for the web view's own handling.
                return false;
            case 2:
                return com.vungle.ads.internal.ui.view.j_2.a((com.vungle.ads.internal.ui.view.j_2) this.target, view, motionEvent);
            case 3:
                return bm_2.a((GestureDetector) this.target, view, motionEvent);
            case 4:
                return r2_2.a((mh_2) this.target, view, motionEvent);
            case 5:
                DoubleTapHandler tapHandler = (DoubleTapHandler) this.target;
                // Only events whose full action is ACTION_UP count as taps.
                if (motionEvent.getAction() != 1) {
                    return false;
                }
                // Taps more than 300 ms apart do not count as consecutive
                long uptimeMillis = SystemClock.uptimeMillis() - tapHandler.lastTapTime;
                // For example, with the last tap at 1000 ms, a tap at 1250 keeps tappedRecently,
                // while one at 1400 clears it before onTap. A negative gap also clears it.
                if (uptimeMillis < 0 || uptimeMillis > 300) {
                    tapHandler.tappedRecently = false;
                }
                tapHandler.onTap();
                // The flag and time are updated after onTap, so onTap sees the state left by the
                // previous tap.
                tapHandler.tappedRecently = true;
                tapHandler.lastTapTime = SystemClock.uptimeMillis();
                return false;
            case 6:
                return o1_2.a((o1_2) this.target, view, motionEvent);
            default:
                return EmbeddedBrowserActivity.a((EmbeddedBrowserActivity) this.target, view, motionEvent);
        }
    }
}
