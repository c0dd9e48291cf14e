/*
 * An immutable pair of an ad unit id and a list of instance ids. The list is stored by reference,
 * not copied.
 */
package ads.core;

import java.util.List;

/** An ad unit to preload (null for any) and its instances (null for all). */
public final class PreloadEntry {
    public final String adUnitId;
    public final List<String> instances;

    public PreloadEntry(String adUnitId, List<String> instances) {
        this.adUnitId = adUnitId;
        this.instances = instances;
    }
}
