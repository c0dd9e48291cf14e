/*
 * Supplies the shared default map entry, with a string key and a string value, for
 * string-to-string map fields.
 */
package ads.proto;

public abstract class StringStringDefaults {
    public static final com.google.protobuf.MapEntryLite STRING_STRING_DEFAULT = com.google.protobuf.MapEntryLite.newDefaultInstance(
            com.google.protobuf.WireFormat.FieldType.STRING,
            "",
            com.google.protobuf.WireFormat.FieldType.STRING,
            "");
}
