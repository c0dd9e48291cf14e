package ads.proto;

public final class DeviceIdentifiers extends com.google.protobuf.GeneratedMessageLite implements
    com.google.protobuf.MessageLiteOrBuilder {
    public DeviceIdentifiers() {
        advertisingId_ = com.google.protobuf.ByteString.EMPTY;
        vendorId_ = com.google.protobuf.ByteString.EMPTY;
        openAdvertisingTrackingId_ = com.google.protobuf.ByteString.EMPTY;
        fid_ = "";
        appsetId_ = "";
    }

    private int bitField0_;
    private com.google.protobuf.ByteString advertisingId_;
    public static final int ADVERTISING_ID_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString vendorId_;
    public static final int VENDOR_ID_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString openAdvertisingTrackingId_;
    public static final int OPEN_ADVERTISING_TRACKING_ID_FIELD_NUMBER = 3;
    private String fid_;
    public static final int FID_FIELD_NUMBER = 4;
    private String appsetId_;
    public static final int APPSET_ID_FIELD_NUMBER = 5;


    public static void setAdvertisingId(DeviceIdentifiers deviceIdentifiers,
        com.google.protobuf.ByteString advertisingId) {
        deviceIdentifiers.advertisingId_ =
            advertisingId;
    }

    public static void setOpenAdvertisingTrackingId(
        DeviceIdentifiers deviceIdentifiers,
        com.google.protobuf.ByteString openAdvertisingTrackingId) {
        deviceIdentifiers.openAdvertisingTrackingId_ =
            openAdvertisingTrackingId;
    }

    public static void setFid(DeviceIdentifiers deviceIdentifiers, String string) {
        deviceIdentifiers.bitField0_ |= 1;
        deviceIdentifiers.fid_ = string;
    }

    public static void setAppsetId(DeviceIdentifiers deviceIdentifiers,
        String string) {
        deviceIdentifiers.bitField0_ |= 2;
        deviceIdentifiers.appsetId_ = string;
    }

    public final String getFid() {
        return fid_;
    }

    public final String getAppsetId() {
        return appsetId_;
    }

    public static StringFieldsBuilder2 newBuilder() {
        return (StringFieldsBuilder2) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke,
        Object arg1, Object arg2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{
                    "bitField0_",
                    "advertisingId_",
                    "vendorId_",
                    "openAdvertisingTrackingId_",
                    "fid_",
                    "appsetId_",
                };
                String info =
                    "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\n\u0002\n\u0003\n\u0004\u1208\u0000\u0005\u1208\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new DeviceIdentifiers();
            case 4:
                return new StringFieldsBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<DeviceIdentifiers> parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceIdentifiers.class) {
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

    private static final DeviceIdentifiers DEFAULT_INSTANCE;

    static {
        DeviceIdentifiers defaultInstance = new DeviceIdentifiers();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            DeviceIdentifiers.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<DeviceIdentifiers> PARSER;
}
