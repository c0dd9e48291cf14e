/*
 * Receives an AdErrorInfo when loading a mediated ad fails.
 */
package mediation;

import aderrors.AdErrorInfo;

/** Told when a mediated ad failed to load. */
public interface LoadFailureCallback {
    void reportMediationError(AdErrorInfo error);
}
