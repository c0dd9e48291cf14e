/*
 * Narrows the bottom sheet callback to state changes: the framework's two-argument call forwards
 * only the new state, and slide updates are ignored.
 */
package state;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A bottom sheet callback that only cares about the new state.
 */
public abstract class StateCallback extends BottomSheetBehavior.BottomSheetCallback {

    public abstract void onStateChanged(int newState);

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        onStateChanged(newState);
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
