package adstates;

import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads auction server data (JSON text) and adds the auction flags to request context data. */
public final class AuctionEnricher {
    public static final AuctionEnricher instance = new AuctionEnricher();

    private AuctionEnricher() {
    }

    // Marks the context data with whether the request comes from a test suite.
    public void enrich(JSONObject data, boolean testSuite) {
        try {
            data.put("ts", testSuite);
        } catch (JSONException ignored) {
        }
    }

    private static JSONObject parse(String serverData) {
        try {
            return new JSONObject(serverData);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static String getAdmFromServerData(String serverData) {
        return parse(serverData).optString("adm", serverData);
    }

    // Every top-level entry of the server data except adm, as text.
    public static HashMap<String, String> getAuctionResponseServerDataParams(String serverData) {
        HashMap<String, String> params = new HashMap<>();
        JSONObject json = parse(serverData);
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!"adm".equals(key)) {
                params.put(key, json.optString(key));
            }
        }
        return params;
    }

    public static String getDynamicDemandSourceIdFromServerData(String serverData) {
        return parse(serverData).optString("dynamicDemandSourceId", serverData);
    }

    public static JSONObject getAuctionDataFromResponse(JSONObject response) {
        JSONObject data = response.optJSONObject("auctionData");
        return data != null ? data : response;
    }
}
