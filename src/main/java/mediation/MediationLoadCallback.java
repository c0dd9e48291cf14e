/*
 * Receives the AdError when a mediated ad fails to load.
 */
package mediation;

import adsapi.AdError;

/** Told when a mediated ad fails to load. */
public interface MediationLoadCallback {
    void onFailure(AdError error);
}
