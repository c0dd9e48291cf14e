package ads.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.List;

public final class DeviceInfo3 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int ACCELEROMETER_SAMPLES_FIELD_NUMBER = 22;
    public static final int ANDROID_FIELD_NUMBER = 12;
    public static final int APP_ACTIVE_FIELD_NUMBER = 17;
    public static final int BATTERY_LEVEL_FIELD_NUMBER = 14;
    public static final int BATTERY_STATUS_FIELD_NUMBER = 15;
    public static final int CONNECTION_TYPE_FIELD_NUMBER = 16;
    private static final DeviceInfo3 DEFAULT_INSTANCE;
    public static final int FREE_DISK_SPACE_FIELD_NUMBER = 5;
    public static final int FREE_RAM_MEMORY_FIELD_NUMBER = 6;
    public static final int IOS_FIELD_NUMBER = 13;
    public static final int LANGUAGE_FIELD_NUMBER = 1;
    public static final int LIMITED_OPEN_AD_TRACKING_FIELD_NUMBER = 11;
    public static final int LIMITED_TRACKING_FIELD_NUMBER = 10;
    public static final int LOW_POWER_MODE_FIELD_NUMBER = 18;
    public static final int NETWORK_OPERATOR_FIELD_NUMBER = 2;
    public static final int NETWORK_OPERATOR_NAME_FIELD_NUMBER = 3;
    private static volatile Parser PARSER = null;
    public static final int SCREEN_HEIGHT_FIELD_NUMBER = 21;
    public static final int SCREEN_WIDTH_FIELD_NUMBER = 20;
    public static final int TIME_ZONE_FIELD_NUMBER = 8;
    public static final int TIME_ZONE_OFFSET_FIELD_NUMBER = 9;
    public static final int USER_ID_FIELD_NUMBER = 19;
    public static final int WEB_FIELD_NUMBER = 23;
    public static final int WIRED_HEADSET_FIELD_NUMBER = 7;
    private Internal.ProtobufList accelerometerSamples_ = GeneratedMessageLite.emptyProtobufList();
    private int batteryStatus_;
    private int bitField0_;
    private long freeDiskSpace_;
    private long freeRamMemory_;
    private boolean limitedOpenAdTracking_;
    private boolean limitedTracking_;
    private String networkOperator_ = "";
    private String networkOperatorName_ = "";
    private Object platformSpecific_;
    private String userId_ = "";
    private boolean wiredHeadset_;
    private String language_ = "";
    private String timeZone_ = "";
    private long timeZoneOffset_;
    private double batteryLevel_;
    private int connectionType_;
    private boolean appActive_;
    private boolean lowPowerMode_;
    private int screenWidth_;
    private int screenHeight_;
    private int platformSpecificCase_ = 0;

    static {
        DeviceInfo3 deviceInfo = new DeviceInfo3();
        DEFAULT_INSTANCE = deviceInfo;
        GeneratedMessageLite.registerDefaultInstance(DeviceInfo3.class, deviceInfo);
    }

    public static void setLanguage(DeviceInfo3 deviceInfo, String value) {
        deviceInfo.getClass();
        value.getClass();
        deviceInfo.bitField0_ |= 1;
        deviceInfo.language_ = value;
    }

    public static void setNetworkOperator(DeviceInfo3 deviceInfo, String value) {
        deviceInfo.getClass();
        deviceInfo.bitField0_ |= 2;
        deviceInfo.networkOperator_ = value;
    }

    public static void setNetworkOperatorName(DeviceInfo3 deviceInfo, String value) {
        deviceInfo.getClass();
        deviceInfo.bitField0_ |= 4;
        deviceInfo.networkOperatorName_ = value;
    }

    public static void setFreeDiskSpace(DeviceInfo3 deviceInfo, long value) {
        deviceInfo.bitField0_ |= 8;
        deviceInfo.freeDiskSpace_ = value;
    }

    public static void setFreeRamMemory(DeviceInfo3 deviceInfo, long value) {
        deviceInfo.bitField0_ |= 16;
        deviceInfo.freeRamMemory_ = value;
    }

    public static void setWiredHeadset(DeviceInfo3 deviceInfo, boolean value) {
        deviceInfo.bitField0_ |= 32;
        deviceInfo.wiredHeadset_ = value;
    }

    public static void setTimeZone(DeviceInfo3 deviceInfo, String value) {
        deviceInfo.getClass();
        value.getClass();
        deviceInfo.bitField0_ |= 64;
        deviceInfo.timeZone_ = value;
    }

    public static void setTimeZoneOffset(DeviceInfo3 deviceInfo, long value) {
        deviceInfo.bitField0_ |= 128;
        deviceInfo.timeZoneOffset_ = value;
    }

    public static void setLimitedTracking(DeviceInfo3 deviceInfo, boolean value) {
        deviceInfo.bitField0_ |= 256;
        deviceInfo.limitedTracking_ = value;
    }

    public static void setLimitedOpenAdTracking(DeviceInfo3 deviceInfo, boolean value) {
        deviceInfo.bitField0_ |= 512;
        deviceInfo.limitedOpenAdTracking_ = value;
    }

    public static void setBatteryLevel(DeviceInfo3 deviceInfo, double value) {
        deviceInfo.bitField0_ |= 1024;
        deviceInfo.batteryLevel_ = value;
    }

    public static void setBatteryStatus(DeviceInfo3 deviceInfo, int value) {
        deviceInfo.bitField0_ |= 2048;
        deviceInfo.batteryStatus_ = value;
    }

    public static void setConnectionType(DeviceInfo3 deviceInfo, ConnectionType connectionType) {
        deviceInfo.getClass();
        deviceInfo.connectionType_ = connectionType.getNumber();
        deviceInfo.bitField0_ |= 4096;
    }

    public static void setAppActive(DeviceInfo3 deviceInfo, boolean value) {
        deviceInfo.bitField0_ |= 8192;
        deviceInfo.appActive_ = value;
    }

    public static void setLowPowerMode(DeviceInfo3 deviceInfo, boolean value) {
        deviceInfo.bitField0_ |= 16384;
        deviceInfo.lowPowerMode_ = value;
    }

    public static void setScreenWidth(DeviceInfo3 deviceInfo, int value) {
        deviceInfo.bitField0_ |= 65536;
        deviceInfo.screenWidth_ = value;
    }

    public static void setScreenHeight(DeviceInfo3 deviceInfo, int value) {
        deviceInfo.bitField0_ |= 131072;
        deviceInfo.screenHeight_ = value;
    }

    public static void addAllAccelerometerSamples(DeviceInfo3 deviceInfo, Iterable iterable) {
        Internal.ProtobufList samples = deviceInfo.accelerometerSamples_;
        // Replace the list with a mutable copy before adding to it.
        if (!((com.google.protobuf.Internal.ProtobufList) samples).isModifiable()) {
            deviceInfo.accelerometerSamples_ = GeneratedMessageLite.mutableCopy(samples);
        }
        AbstractMessageLite.addAll(iterable, deviceInfo.accelerometerSamples_);
    }

    public static void setPlatformSpecific(DeviceInfo3 deviceInfo, AndroidInfo androidInfo) {
        deviceInfo.getClass();
        androidInfo.getClass();
        deviceInfo.platformSpecific_ = androidInfo;
        deviceInfo.platformSpecificCase_ = 12;
    }

    public static MetricsBuilder newBuilder() {
        return (MetricsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field names and encoded field layout used by the protobuf runtime.
                Object[] fieldNames = {"platformSpecific_", "platformSpecificCase_", "bitField0_", "language_", "networkOperator_", "networkOperatorName_", "freeDiskSpace_", "freeRamMemory_", "wiredHeadset_", "timeZone_", "timeZoneOffset_", "limitedTracking_", "limitedOpenAdTracking_", AndroidInfo.class, IosInfo.class, "batteryLevel_", "batteryStatus_", "connectionType_", "appActive_", "lowPowerMode_", "userId_", "screenWidth_", "screenHeight_", "accelerometerSamples_", AccelerometerSample.class, NetworkInfo2.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0016\u0001\u0001\u0001\u0017\u0016\0\u0001\0\u0001\u1208\0\u0002\u1208\u0001\u0003\u1208\u0002\u0005\u1002\u0003\u0006\u1002\u0004\u0007\u1007\u0005\b\u1208\u0006\t\u1002\u0007\n\u1007\b\u000b\u1007\t\f<\0\r<\0\u000e\u1000\n\u000f\u1004\u000b\u0010\u100c\f\u0011\u1007\r\u0012\u1007\u000e\u0013\u1208\u000f\u0014\u100b\u0010\u0015\u100b\u0011\u0016\u001b\u0017<\0", fieldNames);
            case 3:
                return new DeviceInfo3();
            case 4:
                return new MetricsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily create the shared parser with double-checked locking.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceInfo3.class) {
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

    public final List getAccelerometerSamples() {
        return this.accelerometerSamples_;
    }
}
