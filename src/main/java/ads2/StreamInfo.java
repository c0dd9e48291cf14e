package ads2;

/** A stream of a transport stream program, with its descriptor bytes. */
public class StreamInfo {
    public final int streamType;
    public final byte[] descriptorBytes;

    public StreamInfo(int streamType, byte[] descriptorBytes) {
        this.streamType = streamType;
        this.descriptorBytes = descriptorBytes;
    }
}
