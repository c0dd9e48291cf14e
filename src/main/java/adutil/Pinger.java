/*
 * Pings a url and returns one of the two PingResult values.
 */
package adutil;

public interface Pinger {
    PingResult ping(String url);
}
