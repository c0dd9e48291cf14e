/*
 * Supplies the shared default map entry for string-keyed map fields with uint32 values, with the
 * value defaulting to zero.
 */
package ads.proto;

public abstract class StringUint32Defaults {
    public static final com.google.protobuf.MapEntryLite STRING_UINT32_DEFAULT = com.google.protobuf.MapEntryLite.newDefaultInstance(
            com.google.protobuf.WireFormat.FieldType.STRING,
            "",
            com.google.protobuf.WireFormat.FieldType.UINT32,
            0);
}
