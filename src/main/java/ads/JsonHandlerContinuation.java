/*
 * Resumption frame for AdPlayerScopeHolder.handleMessage. It keeps three JSON objects, a header
 * map and a key across suspensions. Each resume stores the result, sets the label's sign bit and
 * re-enters with a null message.
 */
package ads;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import continuations.Continuation2;

public final class JsonHandlerContinuation extends Continuation2 {
    public JSONObject extrasJson;
    public Map headers;
    public String key;
    public int label;
    public Object result;
    public final AdPlayerScopeHolder owner;
    public JSONObject configJson;
    public JSONObject response;

    public JsonHandlerContinuation(AdPlayerScopeHolder owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws JSONException {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.handleMessage(null, this);
    }
}
