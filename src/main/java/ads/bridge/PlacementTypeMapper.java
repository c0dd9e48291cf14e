/*
 * Turns the string in the first argument into one of four PlacementType constants, or null for
 * anything else.
 */
package ads.bridge;

import com.hyprmx.android.sdk.placement.PlacementType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import app.holder.TypedHolder;

/**
 * Maps a placement identifier string to a {@link PlacementType} enum constant.
 */
public final class PlacementTypeMapper implements AdFunction {
    @Override
    public final Object extract(ArrayList args, TypedHolder openHolder) {
        String key = (String) args.get(0);
        // Switches on the hash first and then confirms with equals, so two strings sharing a hash
        // cannot map to the wrong constant. An unmatched hash or a failed equals both fall through
        // to null.
        switch (key.hashCode()) {
            case -1617199657:
                if (key.equals(StringFog.decrypt("", "")))
                    return PlacementType.INVALID;
                break;
            case 543046670:
                if (key.equals(StringFog.decrypt("", "")))
                    return PlacementType.REWARDED;
                break;
            case -65580248:
                if (key.equals(StringFog.decrypt("", "")))
                    return PlacementType.NOT_INITIALIZED;
                break;
            case -1372958932:
                if (key.equals(StringFog.decrypt("", "")))
                    return PlacementType.INTERSTITIAL;
                break;
        }
        return null;
    }
}
