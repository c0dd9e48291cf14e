/*
 * One callback that receives a name, an ad unit and an index.
 */
package app.bridge;

/** Answers the calls that reach a bridge by name. */
public interface BridgeHandler {
    void handle(String name, String adUnit, int index);
}
