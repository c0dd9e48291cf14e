package ads.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser;
import com.google.protobuf.ByteString;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class InstanceType extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int ANALYTICS_USER_ID_FIELD_NUMBER = 8;
    public static final int AUID_FIELD_NUMBER = 7;
    public static final int AUID_STRING_FIELD_NUMBER = 11;
    public static final int CACHE_FIELD_NUMBER = 5;
    public static final int CLIENT_INFO_FIELD_NUMBER = 1;
    private static final InstanceType DEFAULT_INSTANCE;
    public static final int DEVICE_INFO_FIELD_NUMBER = 9;
    public static final int EXTERNAL_USER_IDENTIFIER_FIELD_NUMBER = 15;
    public static final int EXTRAS_FIELD_NUMBER = 16;
    public static final int GOOGLE_APP_ID_FIELD_NUMBER = 19;
    public static final int IDFI_FIELD_NUMBER = 3;
    public static final int INSTALL_REFERRER_FIELD_NUMBER = 18;
    public static final int INSTALL_SOURCE_FIELD_NUMBER = 21;
    public static final int IS_FIRST_INIT_FIELD_NUMBER = 10;
    public static final int LEGACY_FLOW_USER_CONSENT_FIELD_NUMBER = 6;
    public static final int MODULE_INIT_PARAMS_FIELD_NUMBER = 20;
    private static volatile Parser PARSER;
    public static final int PRIVACY_FIELD_NUMBER = 2;
    public static final int QUICK_CAPABILITIES_FIELD_NUMBER = 22;
    public static final int SESSION_ID_FIELD_NUMBER = 4;
    public static final int TCF_FIELD_NUMBER = 23;
    public static final int UADS_INIT_BLOB_FIELD_NUMBER = 12;
    public static final int UNITY_BUILD_GUID_FIELD_NUMBER = 17;
    public static final int UNITY_INSTALLATION_ID_FIELD_NUMBER = 13;
    public static final int UNITY_MEGA_SESSION_ID_FIELD_NUMBER = 14;
    private int bitField0_;
    private String analyticsUserId_;
    private String auidString_;
    private ByteString auid_;
    private ByteString cache_;
    private ClientInfo clientInfo_;
    private DeviceInfo2 deviceInfo_;
    private String externalUserIdentifier_;
    private MapFieldLite extras_ = MapFieldLite.c;
    private String googleAppId_;
    private String idfi_ = "";
    private ClickInstallInfo installReferrer_;
    private String installSource_;
    private boolean isFirstInit_;
    private String legacyFlowUserConsent_ = "";
    private Internal.ProtobufList<ModuleInitParam> moduleInitParams_;
    private ByteString privacy_;
    private PlatformSpecific quickCapabilities_;
    private ByteString sessionId_;
    private ByteString tcf_;
    private ByteString uadsInitBlob_;
    private String unityBuildGuid_;
    private ByteString unityInstallationId_;
    private ByteString unityMegaSessionId_;

    static {
        InstanceType instanceType = new InstanceType();
        DEFAULT_INSTANCE = instanceType;
        GeneratedMessageLite.registerDefaultInstance(InstanceType.class, instanceType);
    }

    public InstanceType() {
        ByteString empty = ByteString.EMPTY;
        this.privacy_ = empty;
        this.idfi_ = "";
        this.sessionId_ = empty;
        this.cache_ = empty;
        this.legacyFlowUserConsent_ = "";
        this.auid_ = empty;
        this.analyticsUserId_ = "";
        this.auidString_ = "";
        this.uadsInitBlob_ = empty;
        this.unityInstallationId_ = empty;
        this.unityMegaSessionId_ = empty;
        this.externalUserIdentifier_ = "";
        this.unityBuildGuid_ = "";
        this.googleAppId_ = "";
        this.moduleInitParams_ = GeneratedMessageLite.emptyProtobufList();
        this.installSource_ = "";
        this.tcf_ = empty;
    }

    public static void setClientInfo(InstanceType message, ClientInfo clientInfo) {
        clientInfo.getClass();
        message.clientInfo_ = clientInfo;
        message.bitField0_ |= 1;
    }

    public static void setPrivacy(InstanceType message, ByteString privacy) {
        message.bitField0_ |= 2;
        message.privacy_ = privacy;
    }

    public static void clearPrivacy(InstanceType message) {
        message.bitField0_ &= -3;
        message.privacy_ = DEFAULT_INSTANCE.privacy_;
    }

    public static void setIdfi(InstanceType message, String idfi) {
        idfi.getClass();
        message.idfi_ = idfi;
    }

    public static void setSessionId(InstanceType message, ByteString sessionId) {
        sessionId.getClass();
        message.sessionId_ = sessionId;
    }

    public static void setCache(InstanceType message, ByteString cache) {
        message.bitField0_ |= 4;
        message.cache_ = cache;
    }

    public static void setLegacyFlowUserConsent(InstanceType message, String legacyFlowUserConsent) {
        message.bitField0_ |= 8;
        message.legacyFlowUserConsent_ = legacyFlowUserConsent;
    }

    public static void clearLegacyFlowUserConsent(InstanceType message) {
        message.bitField0_ &= -9;
        message.legacyFlowUserConsent_ = DEFAULT_INSTANCE.legacyFlowUserConsent_;
    }

    public static void setAuid(InstanceType message, ByteString auid) {
        message.bitField0_ |= 16;
        message.auid_ = auid;
    }

    public static void clearAuid(InstanceType message) {
        message.bitField0_ &= -17;
        message.auid_ = DEFAULT_INSTANCE.auid_;
    }

    public static void setAnalyticsUserId(InstanceType message, String analyticsUserId) {
        analyticsUserId.getClass();
        message.bitField0_ |= 32;
        message.analyticsUserId_ = analyticsUserId;
    }

    public static void setDeviceInfo(InstanceType message, DeviceInfo2 deviceInfo) {
        deviceInfo.getClass();
        message.deviceInfo_ = deviceInfo;
        message.bitField0_ |= 64;
    }

    public static void setIsFirstInit(InstanceType message, boolean isFirstInit) {
        message.isFirstInit_ = isFirstInit;
    }

    public static void setAuidString(InstanceType message, String auidString) {
        auidString.getClass();
        message.bitField0_ |= 128;
        message.auidString_ = auidString;
    }

    public static void clearAuidString(InstanceType message) {
        message.bitField0_ &= -129;
        message.auidString_ = DEFAULT_INSTANCE.auidString_;
    }

    public static void setUadsInitBlob(InstanceType message, ByteString uadsInitBlob) {
        message.bitField0_ |= 256;
        message.uadsInitBlob_ = uadsInitBlob;
    }

    public static void setUnityInstallationId(InstanceType message, ByteString unityInstallationId) {
        message.bitField0_ |= 512;
        message.unityInstallationId_ = unityInstallationId;
    }

    public static void setUnityMegaSessionId(InstanceType message, ByteString unityMegaSessionId) {
        message.bitField0_ |= 1024;
        message.unityMegaSessionId_ = unityMegaSessionId;
    }

    public static void setExternalUserIdentifier(InstanceType message, String externalUserIdentifier) {
        message.bitField0_ |= 2048;
        message.externalUserIdentifier_ = externalUserIdentifier;
    }

    public static void clearExternalUserIdentifier(InstanceType message) {
        message.bitField0_ &= -2049;
        message.externalUserIdentifier_ = DEFAULT_INSTANCE.externalUserIdentifier_;
    }

    public static MapFieldLite getMutableExtras(InstanceType message) {
        MapFieldLite extras = message.extras_;
        if (!extras.b) {
            message.extras_ = extras.mutableCopy();
        }
        return message.extras_;
    }

    public static void setUnityBuildGuid(InstanceType message, String unityBuildGuid) {
        message.bitField0_ |= 4096;
        message.unityBuildGuid_ = unityBuildGuid;
    }

    public static void setInstallReferrer(InstanceType message, ClickInstallInfo clickInstallInfo) {
        message.installReferrer_ = clickInstallInfo;
        message.bitField0_ |= 8192;
    }

    public static void setGoogleAppId(InstanceType message, String googleAppId) {
        message.bitField0_ |= 16384;
        message.googleAppId_ = googleAppId;
    }

    public static void addAllModuleInitParams(InstanceType message, Iterable<? extends ModuleInitParam> iterable) {
        Internal.ProtobufList<ModuleInitParam> moduleInitParams = message.moduleInitParams_;
        if (!((com.google.protobuf.Internal.ProtobufList) moduleInitParams).isModifiable()) {
            message.moduleInitParams_ = GeneratedMessageLite.mutableCopy(moduleInitParams);
        }
        AbstractMessageLite.addAll(iterable, (List) message.moduleInitParams_);
    }

    public static void setInstallSource(InstanceType message, String installSource) {
        message.bitField0_ |= 32768;
        message.installSource_ = installSource;
    }

    public static void setQuickCapabilities(InstanceType message, PlatformSpecific platformSpecific) {
        platformSpecific.getClass();
        message.quickCapabilities_ = platformSpecific;
        message.bitField0_ |= 65536;
    }

    public static void setTcf(InstanceType message, ByteString tcf) {
        message.bitField0_ |= 131072;
        message.tcf_ = tcf;
    }

    public static void clearTcf(InstanceType message) {
        message.bitField0_ &= -131073;
        message.tcf_ = DEFAULT_INSTANCE.tcf_;
    }

    public final DeviceInfo2 getDeviceInfo() {
        DeviceInfo2 deviceInfo = this.deviceInfo_;
        return deviceInfo == null ? DeviceInfo2.getDefaultInstance() : deviceInfo;
    }

    public final Map<String, String> getExtrasMap() {
        return Collections.unmodifiableMap(this.extras_);
    }

    public final boolean isFirstInit() {
        return this.isFirstInit_;
    }

    public final List<ModuleInitParam> getModuleInitParamsList() {
        return this.moduleInitParams_;
    }

    public final ByteString getUadsInitBlob() {
        return this.uadsInitBlob_;
    }

    public final boolean hasUadsInitBlob() {
        return (this.bitField0_ & 256) != 0;
    }

    public static InitRequestBuilder newBuilder() {
        return (InitRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"bitField0_", "clientInfo_", "privacy_", "idfi_", "sessionId_", "cache_", "legacyFlowUserConsent_", "auid_", "analyticsUserId_", "deviceInfo_", "isFirstInit_", "auidString_", "uadsInitBlob_", "unityInstallationId_", "unityMegaSessionId_", "externalUserIdentifier_", "extras_", ExtrasEntry.extrasDefaultEntry, "unityBuildGuid_", "installReferrer_", "googleAppId_", "moduleInitParams_", ModuleInitParam.class, "installSource_", "quickCapabilities_", "tcf_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0017\0\u0001\u0001\u0017\u0017\u0001\u0001\0\u0001\u1009\0\u0002\u100a\u0001\u0003\u0208\u0004\n\u0005\u100a\u0002\u0006\u1208\u0003\u0007\u100a\u0004\b\u1208\u0005\t\u1009\u0006\n\u0007\u000b\u1208\u0007\f\u100a\b\r\u100a\t\u000e\u100a\n\u000f\u1208\u000b\u00102\u0011\u1208\f\u0012\u1009\r\u0013\u1208\u000e\u0014\u001b\u0015\u1208\u000f\u0016\u1009\u0010\u0017\u100a\u0011", objects);
            case 3:
                return new InstanceType();
            case 4:
                return new InitRequestBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (InstanceType.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
