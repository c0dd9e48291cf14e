/*
 * A checked exception that carries only a message string to its caller.
 */
package ads.bridge;

public final class BridgeException extends Exception {
    public BridgeException(String str) {
        super(str);
    }
}
