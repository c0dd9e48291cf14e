/*
 * Ending the connection returns nothing and declares no checked exception.
 */
package apiclient;

/** A connected client of one API. */
public interface ApiClient {
    void disconnect();
}
