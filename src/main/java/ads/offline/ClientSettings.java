package ads.offline;

import com.google.android.gms.internal.ads.al_2;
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
         * The value registered for flag; else an SDK flag's default, or null.
         */
        public Object get(Object flag) {
            Object value = values.get(flag);
            return value == null && flag instanceof al_2 ? ((al_2) flag).b : value;
        }
    }
}
