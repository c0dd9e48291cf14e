/*
 * Exposes single reads from several ad SDK model types as one function, with the branch fixed by
 * the kind given at construction. apply casts args.get(0) to the type that branch expects and
 * returns one of its values, or null for kinds 2 and 3.
 */
package ads.bridge;

import com.inmobi.media.ads.network.common.model.Ad;
import com.inmobi.media.ads.network.common.model.AdResponse;
import com.inmobi.media.ads.network.common.model.AdSet;

import java.util.ArrayList;

import net.pubnative.lite.sdk.utils.json.JsonModel;

import org.json.JSONObject;

import ads.model.AdModel;
import app.holder.TypedHolder;

public final class AdFieldExtractor2 implements AdFunction {
    /**
     * Kinds 0 to 6 each pick a branch; any other value falls to default, which returns an
     * AdResponse placement id.
     */
    public final int kind;

    public AdFieldExtractor2(ServiceFactory services, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(ArrayList args, TypedHolder context) {
        // No branch checks the argument first, so a wrongly typed argument throws
        // ClassCastException out of apply.
        switch (kind) {
            case 6:
                return ((com.smaato.sdk.ng.models.Ad) args.get(0)).isEndCardEnabled();
            case 5:
                return ((AdResponse) args.get(0)).getAdSets();
            case 4:
                return ((AdSet) args.get(0)).isRewarded();
            case 3: {
                JsonModel model = (net.pubnative.lite.sdk.models.Ad) args.get(0);
                JSONObject object = null;
                try {
                    object = model.toJson();
                } catch (Exception e) {
                    // a model that cannot be serialized yields null
                }
                // Null here means either a null toJson result or a caught serialization failure.
                return object;
            }
            case 2: {
                // the argument is only checked, nothing is read from it
                ((AdModel) args.get(0)).getClass();
                return null;
            }
            case 1:
                return ((AdSet) args.get(0)).getAds();
            case 0:
                return ((Ad) args.get(0)).getContextData();
            default:
                return ((AdResponse) args.get(0)).getPlacementId();
        }
    }
}
