/*
 * Wraps one builder object, set once at construction.
 */
package config;

/**
 * Holds the builder of the context that a job sends its events under.
 */
public final class ConfigHolder {
    public final Object builder;

    public ConfigHolder(Object builder) {
        this.builder = builder;
    }
}
