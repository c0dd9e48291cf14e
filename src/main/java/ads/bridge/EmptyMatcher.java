/*
 * A shared resolver whose lookup always returns a wrapper holding null, with no flags set,
 * whatever the environment.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class EmptyMatcher extends ValueResolver {

    public static final EmptyMatcher INSTANCE = new EmptyMatcher();

    @Override
    public final ValueWrapper lookup(Environment env, BridgeContext bridge) {
        ValueWrapper w = new ValueWrapper(null);
        return w;
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("", "");
    }
}
