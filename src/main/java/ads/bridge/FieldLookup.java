/*
 * Static test of a class against a list that may mix Class objects and class names.
 */
package ads.bridge;

import java.util.List;

/** Whether a class is one that a field lookup starts from. */
public final class FieldLookup {
    private FieldLookup() {
    }

    /** With no classes named every class matches; else the class or its name must be listed. */
    public static boolean matches(Class<?> cls, List<?> classes) {
        // A list ["java.lang.String"] matches String.class by its name; cls must not be null once
        // the list has entries.
        return classes == null || classes.isEmpty() || classes.contains(cls) || classes.contains(cls.getName());
    }
}
