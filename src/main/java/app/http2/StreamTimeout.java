/*
 * On timeout, cancels the stream and, unless a ping still awaits its pong, sends one ping on the
 * connection.
 */
package app.http2;

import java.net.SocketTimeoutException;

public final class StreamTimeout extends ft.e_2 {


    public final Http2Stream stream;

    public StreamTimeout(Http2Stream stream) {
        this.stream = stream;
    }

    @Override
    public final void j() {
        this.stream.close(ErrorCode.CANCEL);
        Http2Connection connection = this.stream.connection;

        synchronized (connection) {
            // An earlier ping is still waiting for its pong.
            if (connection.pongsReceived < connection.pingsSent) {
                return;
            }
            connection.pingsSent += 1;
            // The pong deadline is one second (1,000,000,000 ns) from now.
            connection.degradedPongDeadline = System.nanoTime() + 1000000000;
        }
        // The ping is queued outside the lock, with no delay.
        connection.writerQueue.c(new ts.f_2(connection.connectionName + " ping", connection, 3), 0L);
    }

    public final void throwIfReached() throws SocketTimeoutException {
        // Turns a reached timeout into SocketTimeoutException when i() reports true.
        if (i()) {
            throw new SocketTimeoutException("timeout");
        }
    }

}
