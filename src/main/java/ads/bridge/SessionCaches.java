/*
 * Defines DEFAULT_LIMIT as 0; the static initializer runs once, on class load, calling
 * StringFog.decrypt and creating three HashMap instances.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public abstract class SessionCaches {

    public static final int DEFAULT_LIMIT;

    static {
        DEFAULT_LIMIT = 0;
        StringFog.decrypt("", "");
        new HashMap();
        new HashMap();
        new HashMap();
    }
}
