package ads.offline;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Client-side flag values of the ads SDK.
 */
public final class ClientSettings {

    public static final ClientSettings instance = new ClientSettings();

    public final Flags flags = new Flags();

    public static final class Flags {
        private final ConcurrentHashMap<Object, Object> values = new ConcurrentHashMap<>();

        /**
         * Registers a flag with its value; later calls replace the value.
         */
        public void put(Object flag, Object value) {
            values.put(flag, value);
        }

        /**
         * The value registered for flag, or null when none was.
         */
        public Object get(Object flag) {
            return values.get(flag);
        }
    }
}
