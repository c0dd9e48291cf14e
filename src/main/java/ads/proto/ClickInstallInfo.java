package ads.proto;

public final class ClickInstallInfo extends com.google.protobuf.GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int CLICK_TIME_FIELD_NUMBER = 2;
    public static final int INSTALL_TIME_FIELD_NUMBER = 3;
    public static final int INSTANT_EXPERIENCE_LUNCH_FIELD_NUMBER = 4;
    private static volatile com.google.protobuf.Parser PARSER;
    public static final int URL_FIELD_NUMBER = 1;
    private long clickTime_;
    private long installTime_;
    private boolean instantExperienceLunch_;
    private String url_ = "";
    private static final ClickInstallInfo DEFAULT_INSTANCE = new ClickInstallInfo();

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ClickInstallInfo.class, DEFAULT_INSTANCE);
    }

    public static void setUrl(ClickInstallInfo clickInstallInfo, String value) {
        clickInstallInfo.getClass();
        clickInstallInfo.url_ = value;
    }

    public static void setClickTime(ClickInstallInfo clickInstallInfo, long value) {
        clickInstallInfo.clickTime_ = value;
    }

    public static void setInstallTime(ClickInstallInfo clickInstallInfo, long value) {
        clickInstallInfo.installTime_ = value;
    }

    public static void setInstantExperienceLunch(ClickInstallInfo clickInstallInfo, boolean instantExperienceLunch) {
        clickInstallInfo.instantExperienceLunch_ = instantExperienceLunch;
    }

    public static CacheEventBuilder newBuilder() {
        return (CacheEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"url_", "clickTime_", "installTime_", "instantExperienceLunch_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0002\u0003\u0002\u0004\u0007", objects);
            case 3:
                return new ClickInstallInfo();
            case 4:
                return new CacheEventBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ClickInstallInfo.class) {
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
}
