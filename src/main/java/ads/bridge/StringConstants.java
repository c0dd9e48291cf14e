/*
 * Holds one constant, which is computed once when the class is first initialized.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class StringConstants {
    public static final String value;

    static {
        value = StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }
}
