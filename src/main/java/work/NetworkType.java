/*
 * A plain enum. NOT_REQUIRED is the value that Constraints starts with.
 */
package work;

/** The kind of network a piece of work needs. */
public enum NetworkType {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED,
    TEMPORARILY_UNMETERED
}
