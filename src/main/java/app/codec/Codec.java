/*
 * Strategy interface; an implementation encodes into the given EncodeBuffer.
 */
package app.codec;

import buffer.EncodeBuffer;

/** One Data Matrix encodation scheme. */
public interface Codec {
    void encode(EncodeBuffer buffer);
}
