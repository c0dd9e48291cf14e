/*
 * Callback with one method that receives one ad result.
 */
package ads.core;

import callback.AdResult;

public interface ResultCallback {
    void onResult(AdResult result);
}
