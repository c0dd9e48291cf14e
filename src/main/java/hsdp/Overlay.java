/*
 * Closes an overlay panel, given an int reason code.
 */
package hsdp;

/** An overlay panel; dismiss takes the reason it is closed for. */
public interface Overlay {
    void dismiss(int reason);
}
