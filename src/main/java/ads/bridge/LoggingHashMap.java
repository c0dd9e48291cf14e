/*
 * A HashMap copy that reports each put to its LoggerOwner before storing the entry. Each log call
 * carries the session holder and the key/value pair.
 */
package ads.bridge;

import com.amazon.device.ads.DTBFetchManager;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

import app.holder.TypedHolder;

public final class LoggingHashMap extends HashMap implements DelegateHolder {
    public final LoggerOwner owner;
    public final TypedHolder session;

    public LoggingHashMap(LoggerOwner owner,
                          HashMap source,
                          TypedHolder session) {
        // Entries copied from source here are not logged, because the constructor does not go
        // through this class's put.
        super(source);
        this.owner = owner;
        this.session = session;
    }

    @Override
    public final Object getWrappedDelegate() {
        return this;
    }

    @Override
    public final Object put(Object key, Object value) {
        String k = (String) key;
        // Every key must be a String and every value a DTBFetchManager; other types throw
        // ClassCastException before logging or storing.
        DTBFetchManager manager = (DTBFetchManager) value;
        String prefix = StringFog.decrypt("", "");
        Object[] logParams = new Object[]{k, manager};
        // Logging runs before the entry is stored, so the owner sees the map without the new pair.
        this.owner.log(this, this.session, prefix, logParams);
        return (DTBFetchManager) super.put(k, manager);
    }
}
