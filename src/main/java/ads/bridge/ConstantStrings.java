/*
 * Holds three string constants, each computed once at class initialization by StringFog.decrypt.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class ConstantStrings {
    public static final String keyPrimary = StringFog.decrypt("", "");
    public static final String keySecondary = StringFog.decrypt("", "");
    public static final String keyTertiary = StringFog.decrypt("", "");
}
