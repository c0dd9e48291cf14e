package ads.proto;

public abstract class StringUint32Defaults {
    /**
     * Like the string-to-string defaults, but values are UINT32 with default 0.
     */
    public static final com.google.protobuf.h1_2 STRING_UINT32_DEFAULT = new com.google.protobuf.h1_2(
            com.google.protobuf.y2_2.STRING,
            com.google.protobuf.y2_2.UINT32,
            0);
}
