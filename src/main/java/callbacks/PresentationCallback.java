/*
 * Callbacks for the life of a presented screen, each receiving a Bundle.
 */
package callbacks;

import android.os.Bundle;

/** Told when a presented screen is shown, dismissed or fails. */
public interface PresentationCallback {
    void onDismissed(Bundle bundle);

    void onShown(Bundle bundle);

    void onError(Bundle bundle);
}
