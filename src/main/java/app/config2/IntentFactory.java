/*
 * A single-method factory that builds an Intent from the Context it is given.
 */
package app.config2;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the intent that opens a screen.
 */
public interface IntentFactory {
    Intent createIntent(Context context);
}
