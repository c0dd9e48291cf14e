package app.base.common.startup;

/**
 * Base of the app's androidx.startup initializers, which InitializationProvider runs at start.
 */
public abstract class BaseInitializer {
}
