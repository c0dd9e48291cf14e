/*
 * Produces a match result that holds no value but is flagged: string for mode 0, numeric
 * otherwise. A ChoiceMatcher stops at either flag.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ToggleResultFactory extends MatchRule {
    public final int mode;

    public ToggleResultFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final ValueWrapper invoke(Environment env, BridgeContext bridge) {
        ValueWrapper w;
        // Any mode other than 0, including negatives, gives the numeric flag.
        switch (mode) {
            case 0:
                w = new ValueWrapper(null);
                w.cachedString = true;
                return w;
            default:
                w = new ValueWrapper(null);
                w.cachedNumeric = true;
                return w;
        }
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 0:
                return StringFog.decrypt("", "");
            default:
                return StringFog.decrypt("", "");
        }
    }
}
