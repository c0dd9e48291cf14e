/*
 * Single-method hook for code that must wait for a FragmentActivity before it runs.
 */
package activity;

import androidx.fragment.app.FragmentActivity;

/** Told once an activity is available. */
public interface ActivityCallback {
    void onActivityAvailable(FragmentActivity activity);
}
