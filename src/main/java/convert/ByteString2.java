/*
 * Copies bytes into a ByteString, so later changes to the array do not reach it.
 */
package convert;

import com.google.protobuf.ByteString;

public final class ByteString2 {
    private ByteString2() {
    }

    public static ByteString toByteString(byte[] bytes) {
        return ByteString.copyFrom(bytes);
    }
}
