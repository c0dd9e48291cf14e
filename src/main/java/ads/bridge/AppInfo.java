/*
 * Holds string constants that decrypt calls set up when the class loads, and reports the version
 * name of the running app's own package. When the package manager cannot find that package, it
 * logs the failure and returns null.
 */
package ads.bridge;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class AppInfo {

    /**
     * Each constant here is computed once by a decrypt call during class initialisation.
     */
    public static final String logTag = StringFog.decrypt("", "");
    public static final String firstInfoKey = StringFog.decrypt("", "");
    public static final String secondInfoKey = StringFog.decrypt("", "");
    public static final String thirdInfoKey = StringFog.decrypt("", "");
    public static final String fourthInfoKey = StringFog.decrypt("", "");
    public static final String fifthInfoKey = StringFog.decrypt("", "");
    public static final String sixthInfoKey = StringFog.decrypt("", "");
    public static final String seventhInfoKey = StringFog.decrypt("", "");
    public static final String eighthInfoKey = StringFog.decrypt("", "");

    /**
     * Looks up the context's own package with flags 0. The result can be null from the catch path
     * below, or when the package declares no version name.
     */
    public static String getVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        String pn = context.getPackageName();
        try {
            PackageInfo pi = pm.getPackageInfo(pn, 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            StringBuilder builder = new StringBuilder();
            // The failure message joins the package name with the exception text and is only
            // logged, never rethrown.
            ArgUtils.appendAll("", "", pn, builder);
            String message = builder.append(StringFog.decrypt("", ""))
                .append(ex.getLocalizedMessage()).toString();
            DebugLog.logDebug(logTag, message);
        }
        return null;
    }
}
