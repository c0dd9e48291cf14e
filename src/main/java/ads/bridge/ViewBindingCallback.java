/*
 * Receives a ClickDelegate together with a target View.
 */
package ads.bridge;

import android.view.View;

public interface ViewBindingCallback {
    void onViewBound(ClickDelegate clickDelegate, View targetView);
}
