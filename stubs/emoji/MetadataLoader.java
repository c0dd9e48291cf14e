// Stand-in for androidx emoji2's metadata repo loader: loads emoji metadata and tells the callback.
package emoji;

public interface MetadataLoader {
    void load(RecoveryBlock callback);
}
