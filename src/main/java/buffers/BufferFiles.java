/*
 * Saves a buffer to a file and leaves the buffer rewound.
 */
package buffers;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Writes byte buffers to files. */
public final class BufferFiles {
    private BufferFiles() {
    }

    /** Writes the whole buffer to the file, replacing its contents; the buffer is rewound first. */
    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {
        // Writing starts at position 0, wherever the caller left the buffer, and runs up to the
        // buffer's limit.
        buffer.position(0);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw"); FileChannel channel = raf.getChannel()) {
            channel.truncate(0);
            channel.write(buffer);
            channel.force(false);
        } finally {
            // The position is reset even when writing fails, so the caller sees the buffer rewound
            // either way.
            buffer.position(0);
        }
    }
}
