/*
 * Holds one string value, final once constructed.
 */
package sdk;

/** Server data of the network an auction picked. */
public final class ServerData {
    public final String value;

    public ServerData(String value) {
        this.value = value;
    }
}
