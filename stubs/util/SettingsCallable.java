// Stand-in for the crash reporting settings fetch: there is no settings server, so nothing is fetched.
package util;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class SettingsCallable implements Callable<JSONObject> {
    public final int kind;
    public final Object owner;

    public SettingsCallable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** The fetched settings JSON, or null when none could be fetched. */
    @Override
    public JSONObject call() {
        return null;
    }
}
