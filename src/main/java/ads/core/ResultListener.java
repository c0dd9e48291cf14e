/*
 * Callback that takes an onResult call for each AdResult and a separate onComplete signal.
 */
package ads.core;

import callback.AdResult;

public interface ResultListener {
    void onResult(AdResult result);
    void onComplete();
}
