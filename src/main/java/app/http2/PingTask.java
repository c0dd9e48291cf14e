/*
 * Queued task that writes a ping reply carrying the two payload ints through the connection's
 * writer.
 */
package app.http2;

import java.io.IOException;

public final class PingTask extends us.a_2 {
    public final Http2Connection connection;
    public final int payload1;
    public final int payload2;

    public PingTask(String name, Http2Connection connection, int payload1, int payload2) {
        super(name, true);
        this.connection = connection;
        this.payload1 = payload1;
        this.payload2 = payload2;
    }

    @Override
    public final long a() {
        Http2Connection connection = this.connection;
        int payload1 = this.payload1;
        int payload2 = this.payload2;
        try {
            boolean reply = true;
            // Reply is true, so the ping sent answers one instead of opening a new one.
            connection.writer.ping(reply, payload1, payload2);
        } catch (IOException e) {
            // A failed write is handed to connectionFailed instead of being thrown from the task.
            connection.connectionFailed(e);
        }
        return -1L;
    }
}
