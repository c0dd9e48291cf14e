/*
 * Exposes one static BufferConfig through getInstance, which returns null until something assigns
 * instance.
 */
package helper;

import app.io.BufferConfig;

/**
 * Holds the app-open ad manager that the application sets up; null while there is none.
 */
public final class ContextHelper {
    public static BufferConfig instance;

    public static BufferConfig getInstance() {
        return instance;
    }
}
