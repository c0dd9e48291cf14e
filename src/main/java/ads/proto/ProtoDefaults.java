package ads.proto;

/**
 * Holds shared constants only. Being abstract, it cannot be instantiated directly.
 */
public abstract class ProtoDefaults {
    // Default map entry with string keys and string values.
    public static final com.google.protobuf.h1_2 DEFAULT_STRING = new com.google.protobuf.h1_2(com.google.protobuf.y2_2.STRING, com.google.protobuf.y2_2.STRING, "");
}
