package ads.proto;

/**
 * Holds shared constants only. Being abstract, it cannot be instantiated directly.
 */
public abstract class ProtoDefaults {
    // Default map entry with string keys and string values.
    public static final com.google.protobuf.MapEntryLite DEFAULT_STRING = com.google.protobuf.MapEntryLite.newDefaultInstance(
            com.google.protobuf.WireFormat.FieldType.STRING,
            "",
            com.google.protobuf.WireFormat.FieldType.STRING,
            "");
}
