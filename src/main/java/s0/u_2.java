/*
 * Callback that takes a view and its x1_2 insets and returns an x1_2.
 */
package s0;

import android.view.View;

/** Applies window insets to a view (OnApplyWindowInsetsListener). */
public interface u_2 {
    x1_2 v(View view, x1_2 insets);
}
