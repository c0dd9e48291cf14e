/*
 * A checked exception that carries only a message.
 */
package b1;

/** A failure handed to a b1.d_2 handler. */
public class c_2 extends Exception {
    public c_2(String message) {
        super(message);
    }
}
