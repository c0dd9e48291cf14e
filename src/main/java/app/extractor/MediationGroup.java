package app.extractor;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets handler; kinds 4 and 5 pad the view by the system bars so edge-to-edge content stays
 * clear of them.
 */
public final class MediationGroup implements OnApplyWindowInsetsListener {

    public final int kind;

    public MediationGroup(int kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        if (kind == 4 || kind == 5) {
            Insets bars = insets.getSystemWindowInsets();
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        }
        return insets;
    }
}
