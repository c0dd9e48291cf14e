package ads.proto;

public final class ClientPayload extends com.google.protobuf.GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int SHARED_DATA_FIELD_NUMBER = 1;
    public static final int PAYLOAD_FIELD_NUMBER = 2;
    public static final int DATA_LIBRARY_COMMON_ATTRIBUTES_FIELD_NUMBER = 3;
    private static final ClientPayload DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;
    private Options sharedData_;
    private DiagnosticEventRequest payload_;
    private com.google.protobuf.ByteString dataLibraryCommonAttributes_;
    private int bitField0_;

    static {
        ClientPayload defaultInstance = new ClientPayload();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ClientPayload.class, defaultInstance);
    }

    public ClientPayload() {
        this.dataLibraryCommonAttributes_ = com.google.protobuf.ByteString.c;
    }

    public static void setSharedData(ClientPayload message, Options v) {
        message.getClass();
        v.getClass();
        message.sharedData_ = v;
        message.bitField0_ |= 0x1;
    }

    public static void setPayload(ClientPayload message, DiagnosticEventRequest v) {
        message.getClass();
        v.getClass();
        message.payload_ = v;
        message.bitField0_ |= 0x2;
    }

    public static void setDataLibraryCommonAttributes(ClientPayload message, com.google.protobuf.ByteString v) {
        message.getClass();
        message.bitField0_ |= 0x4;
        message.dataLibraryCommonAttributes_ = v;
    }

    public static RequestBuilder newBuilder() {
        return (RequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ClientPayload parseFromBytes(com.google.protobuf.ByteString bytes) {
        try {
            return parseFrom(DEFAULT_INSTANCE, bytes);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003" +
                                "\u100a\u0002", new Object[]{"bitField0_", "sharedData_", "payload_", "dataLibraryCommonAttributes_"});
            case 3:
                return new ClientPayload();
            case 4:
                return new RequestBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ClientPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }

    public final Options getSharedData() {
        return this.sharedData_ == null ? Options.getDefaultInstance() : this.sharedData_;
    }

    public final DiagnosticEventRequest getPayload() {
        return this.payload_ == null ? DiagnosticEventRequest.getDefaultInstance() : this.payload_;
    }

    // Rethrows any throwable, including checked parse exceptions, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
