/*
 * One mutable static HashMap, not synchronized, that any code can put parameters into.
 */
package sdk;

import java.util.HashMap;
import java.util.Map;

/** Parameters added to every analytics event of the SDK. */
public final class CommonEventParams {
    public static final Map<String, Object> params = new HashMap<>();

    private CommonEventParams() {
    }
}
