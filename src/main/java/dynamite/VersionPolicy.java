/*
 * selectModule gets the module id plus a VersionProvider to query, and returns a u0_2.
 */
package dynamite;

import android.content.Context;

import com.google.android.gms.internal.ads.u0_2;

/** Chooses between the local and the remote version of a module. */
public interface VersionPolicy {
    u0_2 selectModule(Context context, String moduleId, VersionProvider versions);
}
