/*
 * Map for the whole process, held in a static field.
 */
package ads.core;

import java.util.HashMap;

public final class RegistryHolder {
    public static final HashMap registry = new HashMap<>();
}
