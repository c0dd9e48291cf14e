/*
 * Holds the wrapped connection in a final field for users to reach.
 */
package wrappers;

import core.Connection;

/** A connection that stands for another one. */
public class WrappedConnection implements Connection {
    public final Connection inner;

    public WrappedConnection(Connection inner) {
        this.inner = inner;
    }
}
