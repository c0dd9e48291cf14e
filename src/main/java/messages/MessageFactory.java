/*
 * Gathers the bytes it is given under a lock, so several threads can append safely.
 */
package messages;

import java.io.ByteArrayOutputStream;

/**
 * Collects the bytes a transport hands back, for building one message from them.
 */
public final class MessageFactory {

    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public static MessageFactory create() {
        return new MessageFactory();
    }

    public synchronized void append(byte[] data, int offset, int length) {
        bytes.write(data, offset, length);
    }

    public synchronized byte[] build() {
        // Returns a copy of everything appended so far without clearing it, so a later build also
        // includes these bytes.
        return bytes.toByteArray();
    }
}
