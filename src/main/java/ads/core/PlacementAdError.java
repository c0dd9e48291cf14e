/*
 * Error type built on ha1 that, for variant 1, adds the inherited field c under the label
 * placementId to its text.
 */
package ads.core;

import com.google.android.gms.internal.ads.ha1;

public class PlacementAdError extends ha1 {
    public final int variant;

    public PlacementAdError(int eventId, String message, boolean isFinal, StatusFlags details, int mode) {
        super(eventId, message, isFinal, details);
        variant = mode;
    }

    @Override
    public String toString() {
        switch (variant) {
            case 1:
                return super.toString() + ", placementId: " + c;
            default:
                // Any variant other than 1 gives the superclass text unchanged.
                return super.toString();
        }
    }
}
