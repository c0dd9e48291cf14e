/*
 * Getters only: a timeout in milliseconds, a source name, an AdType and an enabled flag.
 */
package sdk;

/** What the mediation layer reads of one adapter. */
public interface AdapterSettings {
    long getTimeoutMillis();

    String getAdSourceName();

    AdType getAdType();

    boolean isEnabled();
}
