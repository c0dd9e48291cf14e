/*
 * Keeps the server's JSON order object by reference, without parsing or checking it.
 */
package ads.core;

import org.json.JSONObject;

/**
 * The order in which one ad format's providers are tried, as the server sent it.
 */
public final class ProviderOrder {
    public final JSONObject order;

    public ProviderOrder(JSONObject order) {
        this.order = order;
    }
}
