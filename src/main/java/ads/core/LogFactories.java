/*
 * A single instance is made eagerly and held in value. The private constructor forbids any others.
 */
package ads.core;

/**
 * The shared set of per-format log factories; reading value makes sure it exists.
 */
public final class LogFactories {
    public static final LogFactories value = new LogFactories();

    private LogFactories() {
    }
}
