/*
 * Builds the provider list once, in the constructor, from the JSON order array through
 * JsonArrays.toList.
 */
package ads.core;

import java.util.List;
import org.json.JSONArray;

/** The providers of one ad format, in the order they are tried. */
public final class AdFormatProviders {
    public final List<String> providers;

    public AdFormatProviders(JSONArray order) {
        this.providers = JsonArrays.toList(order);
    }
}
