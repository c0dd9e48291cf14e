/*
 * Carries the sdkInitResponse value as a success result.
 */
package ads.core

import com.google.android.gms.internal.ads.u80

data class SuccessResult(val sdkInitResponse: u80)
