/*
 * Checks whether any activity can handle an intent, answering false for a null intent before the
 * package manager is asked.
 */
package intents;

import android.content.Context;
import android.content.Intent;

public final class IntentSupport {

    private IntentSupport() {
    }

    public static boolean canResolve(Context context, Intent intent) {
        return intent != null && intent.resolveActivity(context.getPackageManager()) != null;
    }
}
