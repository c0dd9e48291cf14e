/*
 * Queued task that writes a window update for the given stream and increment through the
 * connection's writer.
 */
package app.http2;

import java.io.IOException;

public final class WindowUpdateTask extends us.a_2 {

    public final Http2Connection connection;
    public final int streamId;
    public final long increment;

    public WindowUpdateTask(String s, Http2Connection connection, int streamId, long increment) {
        super(s, true);
        this.connection = connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override
    public final long a() {
        Http2Connection connection = this.connection;
        int streamId = this.streamId;
        long increment = this.increment;
        try {
            connection.writer.windowUpdate(streamId, increment);
        } catch (IOException e) {
            // A failed write is handed to connectionFailed instead of being thrown from the task.
            connection.connectionFailed(e);
        }
        return -1L;
    }
}
