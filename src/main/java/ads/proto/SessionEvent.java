package ads.proto;

import com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SessionEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int CAMPAIGN_STATE_FIELD_NUMBER = 4;
    public static final int DYNAMIC_DEVICE_INFO_FIELD_NUMBER = 3;
    public static final int IMPRESSION_OPPORTUNITY_ID_FIELD_NUMBER = 5;
    private static volatile Parser PARSER = null;
    public static final int PAYLOAD_FIELD_NUMBER = 6;
    public static final int SESSION_COUNTERS_FIELD_NUMBER = 1;
    public static final int STATIC_DEVICE_INFO_FIELD_NUMBER = 2;
    private CampaignState campaignState_;
    private DynamicDeviceInfo dynamicDeviceInfo_;
    private ByteString impressionOpportunityId_;
    private ByteString payload_;
    private Metrics sessionCounters_;
    private StaticDeviceInfo staticDeviceInfo_;
    private static final SessionEvent DEFAULT_INSTANCE = new SessionEvent();
    private int bitField0_;

    static {
        GeneratedMessageLite.registerDefaultInstance(SessionEvent.class, DEFAULT_INSTANCE);
    }

    public static void setSessionCounters(SessionEvent sessionEvent, Metrics value) {
        sessionEvent.getClass();
        value.getClass();
        sessionEvent.sessionCounters_ = value;
        sessionEvent.bitField0_ |= 1;
    }

    public static void setCampaignState(SessionEvent sessionEvent, CampaignState value) {
        sessionEvent.getClass();
        value.getClass();
        sessionEvent.campaignState_ = value;
        sessionEvent.bitField0_ |= 8;
    }

    public static void setImpressionOpportunityId(SessionEvent sessionEvent, ByteString value) {
        sessionEvent.getClass();
        value.getClass();
        sessionEvent.impressionOpportunityId_ = value;
    }

    public static void setPayload(SessionEvent sessionEvent, ByteString value) {
        sessionEvent.getClass();
        sessionEvent.payload_ = value;
    }

    public static void setStaticDeviceInfo(SessionEvent sessionEvent, StaticDeviceInfo value) {
        sessionEvent.getClass();
        value.getClass();
        sessionEvent.staticDeviceInfo_ = value;
        sessionEvent.bitField0_ |= 2;
    }

    public static void setDynamicDeviceInfo(SessionEvent sessionEvent, DynamicDeviceInfo value) {
        sessionEvent.getClass();
        value.getClass();
        sessionEvent.dynamicDeviceInfo_ = value;
        sessionEvent.bitField0_ |= 4;
    }

    {
        ByteString kVar = ByteString.EMPTY;
        this.impressionOpportunityId_ = kVar;
        this.payload_ = kVar;
    }

    public static SessionEventBuilder newBuilder() {
        return (SessionEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke h0_2Var, Object obj, Object obj2) {
        switch (h0_2Var.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u1009\u0002\u0004\u1009\u0003\u0005\n\u0006\n", new Object[]{"bitField0_", "sessionCounters_", "staticDeviceInfo_", "dynamicDeviceInfo_", "campaignState_", "impressionOpportunityId_", "payload_"});
            case 3:
                return new SessionEvent();
            case 4:
                return new SessionEventBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser u1_2Var = PARSER;
                if (u1_2Var == null) {
                    synchronized (SessionEvent.class) {
                        u1_2Var = PARSER;
                        if (u1_2Var == null) {
                            u1_2Var = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = u1_2Var;
                        }
                    }
                }
                return u1_2Var;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
