/*
 * send passes a method name, the format and an untyped argument list.
 */
package events;

import java.util.List;

/**
 * Sends a named callback with the ad format and arguments to the listener on the other side.
 */
public interface EventSender {

    void send(String method, Object format, List args);
}
