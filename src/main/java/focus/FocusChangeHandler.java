/*
 * Focus listener for the gif search fragment. Whenever the watched view gains focus, it sets the
 * fragment's bottom sheet to fully expanded.
 */
package focus;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import cytanix.GifSearchFragment;

/**
 * Kind 2: when the gif search field gains focus, the bottom sheet opens fully.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final GifSearchFragment fragment;

    public FocusChangeHandler(int kind, GifSearchFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Losing focus changes nothing, so the sheet stays in whatever state it was in.
        if (hasFocus) {
            fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
