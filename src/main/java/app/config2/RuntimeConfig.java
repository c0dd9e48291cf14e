/*
 * Keeps one object, fixed at construction and never replaced, for a component to be configured
 * with.
 */
package app.config2;

/**
 * Holds the object a runtime component is configured with.
 */
public class RuntimeConfig {
    public final Object target;

    public RuntimeConfig(Object target) {
        this.target = target;
    }
}
