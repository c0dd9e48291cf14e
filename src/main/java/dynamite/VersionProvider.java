/*
 * Both lookups take the context and module id; only the remote one also takes the forceStaging
 * flag.
 */
package dynamite;

import android.content.Context;

/** Versions of a module available locally and remotely; 0 means none. */
public interface VersionProvider {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
}
