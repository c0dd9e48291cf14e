/*
 * Mutable settings for a reflective field lookup; matches applies only the type test.
 */
package ads.bridge;

import java.util.ArrayList;
import java.util.Collection;

/** Which fields a reflective lookup takes: by type, modifiers and superclass depth. */
public final class FieldFilter {
    public Class<?> fieldType = Object.class;
    public boolean exactType;
    public boolean includeSuperclasses;
    public int superclassDepth = -1;
    public int requiredModifiers;
    public int excludedModifiers;
    public final Collection<Class<?>> excludedTypes = new ArrayList<>();
    public int skipCount;

    /** Whether a value is of the filter's field type. */
    public boolean matches(Object value) {
        // With fieldType Number, an Integer matches unless exactType is set, which demands that
        // exact class; null never matches.
        return value != null && (exactType ? value.getClass() == fieldType : fieldType.isInstance(value));
    }
}
