package support;

import android.content.Context;
import android.content.Intent;

import androidx.core.graphics.drawable.IconCompat;

/**
 * A launcher shortcut for the legacy INSTALL_SHORTCUT broadcast: id, label, icon and the intents
 * it starts (the last one is the launch intent).
 */
public final class ShortcutBuilder {

    public Context context;
    public String id;
    public CharSequence label;
    public IconCompat icon;
    public Intent[] intents;

    // ResService reaches this through reflection.
    private Intent addToIntent(Intent outIntent) {
        outIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intents[intents.length - 1]).putExtra(Intent.EXTRA_SHORTCUT_NAME, label.toString());
        if (icon != null) {
            icon.addToShortcutIntent(outIntent, null, context);
        }
        return outIntent;
    }
}
