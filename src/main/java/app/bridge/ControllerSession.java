/*
 * Keeps the controller as an untyped, final reference set once at construction.
 */
package app.bridge;

/** A session with the ad controller that results are sent to. */
public class ControllerSession {
    public final Object controller;

    public ControllerSession(Object controller) {
        this.controller = controller;
    }
}
