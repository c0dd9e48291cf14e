package ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ResourceCacheStats extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int CACHED_ASSET_SIZE_BYTES_FIELD_NUMBER = 3;
    public static final int CACHE_HIT_FIELD_NUMBER = 2;
    public static final int CACHING_TIME_MS_FIELD_NUMBER = 4;
    private static final ResourceCacheStats DEFAULT_INSTANCE = new ResourceCacheStats();
    public static final int LOAD_TIME_MS_FIELD_NUMBER = 1;
    public static final int MANDATORY_FILES_REQUESTED_FIELD_NUMBER = 5;
    private static volatile Parser PARSER;
    private int bitField0_;
    private boolean cacheHit_;
    private long cachedAssetSizeBytes_;
    private long cachingTimeMs_;
    private long loadTimeMs_;
    private int mandatoryFilesRequested_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ResourceCacheStats.class, DEFAULT_INSTANCE);
    }

    public static void setCachedAssetSizeBytes(ResourceCacheStats resourceCacheStats, long j) {
        resourceCacheStats.bitField0_ |= 4;
        resourceCacheStats.cachedAssetSizeBytes_ = j;
    }

    public static void setCachingTimeMs(ResourceCacheStats resourceCacheStats, long j) {
        resourceCacheStats.bitField0_ |= 8;
        resourceCacheStats.cachingTimeMs_ = j;
    }

    public static void setMandatoryFilesRequested(ResourceCacheStats resourceCacheStats, int i) {
        resourceCacheStats.bitField0_ |= 16;
        resourceCacheStats.mandatoryFilesRequested_ = i;
    }

    public static NumericFieldsBuilder newBuilder() {
        return (NumericFieldsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field layout consumed by the lite runtime's schema parser
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0005\0\u0001\u0001\u0005\u0005\0\0\0\u0001\u1002\0\u0002\u1007\u0001\u0003\u1002\u0002\u0004\u1002\u0003\u0005\u1004\u0004", new Object[]{"bitField0_", "loadTimeMs_", "cacheHit_", "cachedAssetSizeBytes_", "cachingTimeMs_", "mandatoryFilesRequested_"});
            case 3:
                return new ResourceCacheStats();
            case 4:
                return new NumericFieldsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ResourceCacheStats.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static void setLoadTimeMs(ResourceCacheStats resourceCacheStats, long j) {
        resourceCacheStats.bitField0_ |= 1;
        resourceCacheStats.loadTimeMs_ = j;
    }

    public static void setCacheHit(ResourceCacheStats resourceCacheStats, boolean z) {
        resourceCacheStats.bitField0_ |= 2;
        resourceCacheStats.cacheHit_ = z;
    }
}
