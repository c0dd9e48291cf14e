package ads.proto;

public final class ErrorResponse extends com.google.protobuf.GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {
    private String errorText_ = "";
    public static final int ERROR_TEXT_FIELD_NUMBER = 2;
    private int errorCode_;
    public static final int ERROR_CODE_FIELD_NUMBER = 3;
    private com.google.protobuf.ByteString errorToken_ =
        com.google.protobuf.ByteString.EMPTY;
    public static final int ERROR_TOKEN_FIELD_NUMBER = 4;

    public static void setDefaultErrorText(ErrorResponse errorResponse) {
        errorResponse.errorText_ = "ERROR: Could not parse response from gateway service";
    }


    public final ErrorCode getErrorCode() {
        ErrorCode result =
            ErrorCode.forNumber(errorCode_);
        return result == null ? ErrorCode.UNRECOGNIZED : result;
    }

    public final String getErrorText() {
        return errorText_;
    }

    public final com.google.protobuf.ByteString getErrorTokenBytes() {
        return errorToken_;
    }

    public static ErrorResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ResetBuilder newBuilder() {
        return (ResetBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[] {
                    "errorText_",
                    "errorCode_",
                    "errorToken_",
                };
                String info =
                    "\u0000\u0003\u0000\u0000\u0002\u0004\u0003\u0000\u0000\u0000\u0002\u0208\u0003\f\u0004\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new ErrorResponse();
            case 4:
                return new ResetBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<ErrorResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ErrorResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                break;
        }
        throw new UnsupportedOperationException();
    }

    private static final ErrorResponse DEFAULT_INSTANCE;

    static {
        ErrorResponse defaultInstance = new ErrorResponse();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            ErrorResponse.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<ErrorResponse> PARSER;
}
