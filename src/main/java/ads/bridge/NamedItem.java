/*
 * Exposes an item's name together with its ConfigEntry.
 */
package ads.bridge;

public interface NamedItem {

    ConfigEntry getConfig();

    String getName();
}
