// Stand-in for a window-insets listener (OnApplyWindowInsetsListener under another name).
package insets;

import android.view.View;

public interface InsetsListener {
    InsetsCompat applyWindowInsets(View view, InsetsCompat insets);
}
