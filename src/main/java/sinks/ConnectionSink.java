/*
 * Implementations receive each connection through one call.
 */
package sinks;

import core.Connection;

/** Receives connections. */
public interface ConnectionSink {
    void accept(Connection connection);
}
