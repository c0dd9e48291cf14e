package ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser;

public final class NetworkInfo2 extends GeneratedMessageLite<NetworkInfo2, AdRequestBuilder>
    implements MessageLiteOrBuilder {
  private int bitField0_;
  public static final int NETWORK_DOWNLINK_FIELD_NUMBER = 1;
  private double networkDownlink_;
  public static final int NETWORK_EFFECTIVE_TYPE_FIELD_NUMBER = 2;
  private String networkEffectiveType_;
  public static final int NETWORK_RTT_FIELD_NUMBER = 3;
  private int networkRtt_;
  public static final int NETWORK_SAVE_DATA_FIELD_NUMBER = 4;
  private boolean networkSaveData_;
  public static final int PREFERS_COLOR_SCHEME_FIELD_NUMBER = 5;
  private String prefersColorScheme_;
  public static final int PREFERS_REDUCED_MOTION_FIELD_NUMBER = 6;
  private boolean prefersReducedMotion_;

  private NetworkInfo2() {
    networkEffectiveType_ = "";
    prefersColorScheme_ = "";
  }

  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects = {
          "bitField0_",
          "networkDownlink_",
          "networkEffectiveType_",
          "networkRtt_",
          "networkSaveData_",
          "prefersColorScheme_",
          "prefersReducedMotion_",
        };
        return newMessageInfo(
            DEFAULT_INSTANCE,
            "\0\u0006\0\u0001\u0001\u0006\u0006\0\0\0\u0001\u1000\0\u0002\u1208\u0001\u0003\u100b\u0002\u0004\u1007\u0003\u0005\u1208\u0004\u0006\u1007\u0005",
            objects);
      case 3:
        return new NetworkInfo2();
      case 4:
        return new AdRequestBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (NetworkInfo2.class) {
            parser = PARSER;
            if (parser == null) {
              DefaultInstanceBasedParser defaultInstanceBasedParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              parser = defaultInstanceBasedParser;
              PARSER = defaultInstanceBasedParser;
            }
          }
        }
        return parser;

      default:
        throw new UnsupportedOperationException();
    }
  }

  private static final NetworkInfo2 DEFAULT_INSTANCE;
  private static volatile Parser PARSER;

  static {
    NetworkInfo2 networkInfo2 = new NetworkInfo2();
    DEFAULT_INSTANCE = networkInfo2;
    GeneratedMessageLite.registerDefaultInstance(NetworkInfo2.class, networkInfo2);
  }
}
