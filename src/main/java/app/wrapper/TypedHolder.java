/*
 * Wraps an object and, after newFieldAccess, also one of its fields found by reflection, so
 * callers can get or set that field. get and set need a holder made by newFieldAccess, because the
 * plain constructors leave field null.
 */
package app.wrapper;

import java.lang.reflect.Field;

/**
 * Holds one value; through newFieldAccess it reads and writes a field of that value by name,
 * private fields of superclasses included.
 */
public final class TypedHolder {
    public final Object value;
    public final Field field;

    public TypedHolder(Object value) {
        this(value, null);
    }

    public TypedHolder(Object value, Field field) {
        this.value = value;
        this.field = field;
    }

    public static TypedHolder forObject(Object value) {
        return new TypedHolder(value);
    }

    /**
     * Throws NoSuchFieldException when no class from value's up to Object declares the field.
     */
    public TypedHolder newFieldAccess(String name) throws NoSuchFieldException {
        // The search starts at the runtime class and walks up the superclass chain, so a subclass
        // field hides a same-named field above it.
        for (Class<?> type = value.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field declared = type.getDeclaredField(name);
                declared.setAccessible(true);
                return new TypedHolder(value, declared);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    public Object get() throws IllegalAccessException {
        return field.get(value);
    }

    public void set(Object newValue) throws IllegalAccessException {
        field.set(value, newValue);
    }
}
