/*
 * Two constructors differ only in argument order and ignore their marker; n and c() keep and drain
 * the list of streams to close.
 */
package androidx.room;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayDeque;

/**
 * By kind: 17 is a field lookup's state (remaining skip count c, filter d); 15 keeps the streams
 * handed to n and closes them all in c().
 */
public final class a0_2 {
    public final int kind;
    public int c;
    public Object d;
    private final ArrayDeque<Closeable> closeables = new ArrayDeque<>();

    public a0_2(int kind, char marker) {
        this.kind = kind;
    }

    public a0_2(byte marker, int kind) {
        this.kind = kind;
    }

    public <C extends Closeable> C n(C closeable) {
        if (closeable != null) {
            // Added at the front, so c() closes the last registered stream first; null is returned
            // but not kept.
            closeables.addFirst(closeable);
        }
        return closeable;
    }

    public void c() throws IOException {
        IOException first = null;
        while (!closeables.isEmpty()) {
            try {
                closeables.removeFirst().close();
            } catch (IOException e) {
                if (first == null) {
                    first = e;
                }
            }
        }
        if (first != null) {
            throw first;
        }
    }
}
