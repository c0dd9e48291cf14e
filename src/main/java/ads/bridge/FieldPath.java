/*
 * Immutable linked node; following parent walks the scan path back to its root, where parent is
 * null. A field step keeps the field and the object that owns it. A collection or map step keeps
 * the container and the element found in it.
 */
package ads.bridge;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

/**
 * One step of the path a field scan took: a field of an object, or an element of a collection or
 * map, with the step before it.
 */
public final class FieldPath implements MarkerInterface {
    public final Field field;
    public final Object owner;
    public final Object element;
    public final FieldPath parent;

    public FieldPath(Field field, Object owner, FieldPath parent) {
        this.field = field;
        this.owner = owner;
        this.element = null;
        this.parent = parent;
    }

    public FieldPath(Collection<?> collection, Object element, FieldPath parent) {
        this.field = null;
        this.owner = collection;
        this.element = element;
        this.parent = parent;
    }

    public FieldPath(Map<?, ?> map, Object element, FieldPath parent) {
        this.field = null;
        this.owner = map;
        this.element = element;
        this.parent = parent;
    }

    /** The value this step reaches: the field's value in its owner, or the element. */
    public Object value() {
        // An element step returns the stored element; a field step reads the current value, which
        // may differ from what the scan saw.
        if (field == null) {
            return element;
        }
        try {
            // Needed to read the owner's private fields.
            field.setAccessible(true);
            return field.get(owner);
        } catch (IllegalAccessException e) {
            // A field that can't be read gives null, the same as a field that holds null.
            return null;
        }
    }
}
