/*
 * Implements JsonFetcher by forwarding each request to a Dispatcher. The name and JSON payload are
 * packed into a two-element argument list and executed against the root of the stored Environment
 * with the stored BridgeContext. The result's value is cast to JSONObject, so the dispatched code
 * must produce one, or the call fails with ClassCastException.
 */
package ads.bridge;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class JsonRequestHandler implements JsonFetcher {
    public final Environment config;
    public final Dispatcher dispatcher;
    public final BridgeContext resolver;

    public JsonRequestHandler(final Dispatcher dispatcher, final Environment config, final BridgeContext resolver) {
        this.dispatcher = dispatcher;
        this.config = config;
        this.resolver = resolver;
    }

    @Override
    public final JSONObject fetchJson(final String name, final JSONObject data) {
        final List args = Arrays.asList(new Object[]{name, data});
        return (JSONObject) this.dispatcher.execute(this.config, this.config.root, this.resolver, args).value;
    }
}
