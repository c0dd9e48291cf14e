/*
 * Builds a ResourceCacheStats message: each setter first calls copyOnWrite, so a message already
 * returned by build keeps its values, then passes the argument to the matching static setter on
 * ResourceCacheStats.
 */
package ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class NumericFieldsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public NumericFieldsBuilder(GeneratedMessageLite message) {
        super(message);
    }

    /**
     * The count is stored as the mandatory-files-requested field.
     */
    public final void setCount(int count) {
        copyOnWrite();
        ResourceCacheStats.setMandatoryFilesRequested((ResourceCacheStats) this.instance, count);
    }

    public final void setThirdTimestamp(long timestamp) {
        copyOnWrite();
        ResourceCacheStats.setLoadTimeMs((ResourceCacheStats) this.instance, timestamp);
    }

    public final void setSecondTimestamp(long timestamp) {
        copyOnWrite();
        ResourceCacheStats.setCachingTimeMs((ResourceCacheStats) this.instance, timestamp);
    }

    /**
     * The value is stored as the cached asset size in bytes, while the second and third timestamps
     * go to caching time and load time.
     */
    public final void setFirstTimestamp(long timestamp) {
        copyOnWrite();
        ResourceCacheStats.setCachedAssetSizeBytes((ResourceCacheStats) this.instance, timestamp);
    }

    public final void setEnabled(boolean enabled) {
        copyOnWrite();
        ResourceCacheStats.setCacheHit((ResourceCacheStats) this.instance, enabled);
    }
}
