package ads.proto;

public final class Dimensions extends com.google.protobuf.GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {
    private int width_;
    public static final int WIDTH_FIELD_NUMBER = 1;
    private int height_;
    public static final int HEIGHT_FIELD_NUMBER = 2;
    public static void setWidth(Dimensions dimensions, int i) {
        dimensions.width_ = i;
    }
    public static void setHeight(Dimensions dimensions, int i) {
        dimensions.height_ = i;
    }
    public static CounterBuilder newBuilder() {
        return (CounterBuilder) DEFAULT_INSTANCE.createBuilder();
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
                    "width_",
                    "height_",
                };
                String info =
                    "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new Dimensions();
            case 4:
                return new CounterBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<Dimensions> parser = PARSER;
                if (parser == null) {
                    synchronized (Dimensions.class) {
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

    private static final Dimensions DEFAULT_INSTANCE;

    static {
        Dimensions defaultInstance = new Dimensions();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            Dimensions.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<Dimensions> PARSER;
}
