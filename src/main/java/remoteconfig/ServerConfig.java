/*
 * Keeps one volatile string so a configuration written on any thread is seen by readers on the
 * others.
 */
package remoteconfig;

/** The last configuration JSON the server sent; null before one arrives. */
public final class ServerConfig {
    public static volatile String configJson;

    private ServerConfig() {
    }
}
