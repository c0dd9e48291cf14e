package ads.proto;

public final class TokenConfig extends com.google.protobuf.GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int GET_TOKEN_TIMEOUT_MS_FIELD_NUMBER = 3;
    private static volatile com.google.protobuf.Parser PARSER;
    private int bitField0_;
    private int getTokenTimeoutMs_;
    private static final TokenConfig DEFAULT_INSTANCE = new TokenConfig();

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(TokenConfig.class, DEFAULT_INSTANCE);
    }

    public static TokenConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"bitField0_", "getTokenTimeoutMs_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\u0001\u0003\u0003\u0001\0\0\0\u0003\u1004\0", objects);
            case 3:
                return new TokenConfig();
            case 4:
                return new DeviceEventBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TokenConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getTokenTimeoutMs() {
        return this.getTokenTimeoutMs_;
    }

    public final boolean hasTokenTimeoutMs() {
        return (this.bitField0_ & 1) != 0;
    }
}
