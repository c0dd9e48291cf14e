/*
 * A single callback that receives an app id, the event parameters and the event name.
 */
package measurement;

import android.os.Bundle;

/** Takes the events logged for an app. */
public interface EventInterceptor {
    void logEventForApp(String appId, Bundle params, String eventName);
}
