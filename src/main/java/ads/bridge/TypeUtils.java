/*
 * Tests a class against a list of candidate supertypes; a null or empty list gives false.
 */
package ads.bridge;

import java.util.List;

/**
 * Type checks of field scans.
 */
public final class TypeUtils {
    public static final String TAG = "TypeUtils";

    private TypeUtils() {
    }

    /** Whether the class is, extends or implements any of the listed classes. */
    public static boolean matchesAny(Class<?> cls, List types) {
        if (types == null) {
            return false;
        }
        for (Object type : types) {
            // Entries that aren't Class objects are skipped; ArrayList matches a list holding
            // List, but List doesn't match one holding ArrayList.
            if (type instanceof Class && ((Class<?>) type).isAssignableFrom(cls)) {
                return true;
            }
        }
        return false;
    }
}
