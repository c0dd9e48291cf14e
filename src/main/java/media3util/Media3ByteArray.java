package media3util;

/** A byte array read from a position. */
public class Media3ByteArray {
    public byte[] data;
    public int position;
    public int limit;

    public Media3ByteArray(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int bytesLeft() {
        return limit - position;
    }
}
