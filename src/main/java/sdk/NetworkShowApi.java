/*
 * Takes an Activity, the loaded AdInstance and a map of show parameters by name.
 */
package sdk;

import android.app.Activity;

import java.util.Map;

/** Shows a loaded ad instance of a network. */
public interface NetworkShowApi {
    void show(Activity activity, AdInstance adInstance, Map<String, Object> showParams);
}
