/*
 * State callback that ignores every state change.
 */
package cytanix;

import state.StateCallback;

public final class PageStateListener extends StateCallback {
    @Override
    public final void onStateChanged(int i) {
    }
}
