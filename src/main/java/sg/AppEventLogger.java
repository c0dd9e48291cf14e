/*
 * Implementations take each app event as one Bundle through a single call.
 */
package sg;

import android.os.Bundle;

/**
 * Receives app events (name "_ae") to log for the crash reporter.
 */
public interface AppEventLogger {

    void logAppEvent(Bundle bundle);
}
