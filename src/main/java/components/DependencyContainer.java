/*
 * Maps a requested class to an instance, returned as Object.
 */
package components;

/**
 * Hands a component the instances it depends on, by type.
 */
public interface DependencyContainer {
    Object get(Class<?> type);
}
