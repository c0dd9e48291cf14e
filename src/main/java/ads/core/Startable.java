/*
 * Single-method contract in which implementers define what start() does, taking no arguments and
 * returning nothing.
 */
package ads.core;

public interface Startable {
    void start();
}
