/*
 * Open class that wraps an SDK initialization response object.
 */
package ads.core

import com.google.android.gms.internal.ads.u80

open class SdkInitResult(val sdkInitResponse: u80)
