package ads.proto;

public final class AdRequest2 extends com.google.protobuf.GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int REQUEST_TYPE_FIELD_NUMBER = 1;
    public static final int URL_FIELD_NUMBER = 2;
    private static final AdRequest2 DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;
    private int requestType_;
    private String url_ = "";

    static {
        AdRequest2 defaultInstance = new AdRequest2();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(AdRequest2.class, defaultInstance);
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
                        "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\f\u0002\u0208", new Object[]{"requestType_", "url_"});
            case 3:
                return new AdRequest2();
            case 4:
                return new AdRequestBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AdRequest2.class) {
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

    public final RequestType getRequestType() {
        RequestType result;
        switch (this.requestType_) {
            case 0:
                result = RequestType.REQUEST_TYPE_UNSPECIFIED;
                break;
            case 1:
                result = RequestType.REQUEST_TYPE_INITIALIZATION_COMPLETED;
                break;
            case 2:
                result = RequestType.REQUEST_TYPE_AD;
                break;
            case 3:
                result = RequestType.REQUEST_TYPE_OPERATIVE_EVENT;
                break;
            case 4:
                result = RequestType.REQUEST_TYPE_DIAGNOSTIC_EVENT;
                break;
            case 5:
                result = RequestType.REQUEST_TYPE_AD_PLAYER_CONFIG;
                break;
            case 6:
                result = RequestType.REQUEST_TYPE_GET_TOKEN_EVENT;
                break;
            case 7:
                result = RequestType.REQUEST_TYPE_PRIVACY_UPDATE;
                break;
            case 8:
                result = RequestType.REQUEST_TYPE_AD_DATA_REFRESH;
                break;
            case 9:
                result = RequestType.REQUEST_TYPE_TRANSACTION_EVENT;
                break;
            case 10:
                result = RequestType.REQUEST_TYPE_AD_REVENUE_EVENT;
                break;
            case 11:
                result = RequestType.REQUEST_TYPE_MONITORING_EVENT;
                break;
            case 12:
                result = RequestType.REQUEST_TYPE_LIFECYCLE_EVENT;
                break;
            case 13:
                result = RequestType.REQUEST_TYPE_REWARDED_OFFERS;
                break;
            case 14:
                result = RequestType.REQUEST_TYPE_AD_VIEWER;
                break;
            default:
                result = null;
                break;
        }
        return result == null ? RequestType.UNRECOGNIZED : result;
    }

    public final String getUrl() {
        return this.url_;
    }
}
