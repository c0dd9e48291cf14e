package ads.proto;

public abstract class StringStringDefaults {
    /**
     * Defaults for STRING keys and STRING values, held as one shared static instance.
     */
    public static final com.google.protobuf.h1_2 STRING_STRING_DEFAULT = new com.google.protobuf.h1_2(
            com.google.protobuf.y2_2.STRING,
            com.google.protobuf.y2_2.STRING,
            "");
}
