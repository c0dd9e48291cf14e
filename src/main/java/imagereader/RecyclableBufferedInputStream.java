/*
 * Buffers an input stream in buf and supports mark and reset. While a mark is active, refills keep
 * the bytes from markPos onward, either by shifting them down or by growing buf up to markLimit,
 * so reset can return to them. Reading more than markLimit past the mark lets a refill drop the
 * mark, after which reset throws.
 */
package imagereader;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** A buffered stream whose buffer grows up to markLimit so it can be reset to its mark. */
public class RecyclableBufferedInputStream extends FilterInputStream {
    public volatile byte[] buf;
    public int count;
    public int markLimit;
    /**
     * -1 means no mark is set; count is how many bytes of buf are valid, and pos is the next byte
     * to read.
     */
    public int markPos = -1;
    public int pos;

    public RecyclableBufferedInputStream(InputStream in, int size) {
        super(in);
        buf = new byte[size];
    }

    @Override
    public synchronized int available() throws IOException {
        return count - pos + in.available();
    }

    @Override
    public synchronized void mark(int readLimit) {
        // markLimit only grows, so a smaller later limit never shrinks what an earlier mark kept.
        markLimit = Math.max(markLimit, readLimit);
        markPos = pos;
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    private int fillBuffer() throws IOException {
        // With no mark, or past its limit, the whole buffer is refilled from the start; the mark
        // is dropped only when bytes actually arrive.
        if (markPos == -1 || pos - markPos >= markLimit) {
            int result = in.read(buf);
            if (result > 0) {
                markPos = -1;
                pos = 0;
                count = result;
            }
            return result;
        }
        // A mark at 0 with a full buffer doubles the capacity, capped at markLimit: an 8-byte
        // buffer with a limit of 20 grows to 16.
        if (markPos == 0 && markLimit > buf.length && count == buf.length) {
            int newLength = Math.min(buf.length * 2, markLimit);
            byte[] newBuf = new byte[newLength];
            System.arraycopy(buf, 0, newBuf, 0, buf.length);
            buf = newBuf;
        } else if (markPos > 0) {
            // Otherwise the marked bytes move to the front: markPos 5 in a full 8-byte buffer
            // copies 3 bytes, and pos drops from 8 to 3.
            System.arraycopy(buf, markPos, buf, 0, buf.length - markPos);
        }
        pos -= markPos;
        count = markPos = 0;
        int bytesread = in.read(buf, pos, buf.length - pos);
        count = bytesread <= 0 ? pos : pos + bytesread;
        return bytesread;
    }

    @Override
    public synchronized int read() throws IOException {
        if (pos >= count && fillBuffer() == -1) {
            return -1;
        }
        if (count - pos > 0) {
            return buf[pos++] & 0xFF;
        }
        return -1;
    }

    @Override
    public synchronized int read(byte[] buffer, int offset, int byteCount) throws IOException {
        if (byteCount == 0) {
            return 0;
        }
        int read = 0;
        while (read < byteCount) {
            if (pos >= count && fillBuffer() == -1) {
                return read == 0 ? -1 : read;
            }
            int copy = Math.min(count - pos, byteCount - read);
            System.arraycopy(buf, pos, buffer, offset + read, copy);
            pos += copy;
            read += copy;
            // Stops early once the source has nothing available and the buffer is drained, so it
            // may return fewer than byteCount bytes.
            if (in.available() == 0 && pos >= count) {
                return read;
            }
        }
        return read;
    }

    @Override
    public synchronized void reset() throws IOException {
        // Fails when a refill has dropped the mark, such as after reading past markLimit.
        if (markPos == -1) {
            throw new IOException("Mark has been invalidated, pos: " + pos + " markLimit: " + markLimit);
        }
        pos = markPos;
    }

    @Override
    public synchronized long skip(long byteCount) throws IOException {
        if (byteCount < 1) {
            return 0;
        }
        if (count - pos >= byteCount) {
            pos += (int) byteCount;
            return byteCount;
        }
        long read = count - pos;
        pos = count;
        // When a mark is active and the skip fits within markLimit, the gap is read into the
        // buffer so reset still works. Otherwise the rest of the skip goes to the source.
        if (markPos != -1 && byteCount <= markLimit) {
            if (fillBuffer() == -1) {
                return read;
            }
            if (count - pos >= byteCount - read) {
                pos += (int) (byteCount - read);
                return byteCount;
            }
            read = read + count - pos;
            pos = count;
            return read;
        }
        return read + in.skip(byteCount - read);
    }
}
