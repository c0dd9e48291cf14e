/*
 * Stateless singleton whose only instance is created eagerly when the class loads.
 */
package ads.core;

public final class SharedInstance {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
