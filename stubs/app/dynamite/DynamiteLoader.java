// Stand-in for Play services' dynamite module loader: no module is installed here, so load fails.
package app.dynamite;

import android.content.Context;

public final class DynamiteLoader {
    public static final int defaultVersion = 1;

    private DynamiteLoader() {
    }

    public static DynamiteLoader load(Context context, int versionPolicy, String moduleId) throws Exception {
        // Every call throws a plain Exception; the library's DynamiteModule.load throws
        // DynamiteModule.LoadingException, and only when no usable module exists.
        throw new Exception("No acceptable module " + moduleId + " found. Local version is 0 and remote version is 0.");
    }
}
