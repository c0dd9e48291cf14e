package ads.proto;

public final class AdOperationsSettings extends com.google.protobuf.GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {
  public static final int AD_OPERATIONS_FIELD_NUMBER = 6;
  private static volatile com.google.protobuf.Parser PARSER;
  private static final AdOperationsSettings DEFAULT_INSTANCE;
  private TokenConfig adOperations_;
  private int bitField0_;

  static {
    AdOperationsSettings adOperationsSettings = new AdOperationsSettings();
    DEFAULT_INSTANCE = adOperationsSettings;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(AdOperationsSettings.class, adOperationsSettings);
  }

  public static AdOperationsSettings getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
        Object[] objects = {"bitField0_", "adOperations_"};
        return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0006\u0006\u0001\u0000\u0000\u0000\u0006\u1009\u0000", objects);
      }
      case 3: {
        return new AdOperationsSettings();
      }
      case 4: {
        return new DeviceEventBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        com.google.protobuf.Parser parser2 = PARSER;
        com.google.protobuf.Parser parser = parser2;
        if (parser2 == null) {
          synchronized (AdOperationsSettings.class) {
            parser = PARSER;
            if (parser == null) {
              Object obj = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = (com.google.protobuf.Parser) obj;
              parser = (com.google.protobuf.Parser) obj;
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }

  public final TokenConfig getAdOperations() {
    TokenConfig adOperations;
    adOperations = this.adOperations_ == null ? TokenConfig.getDefaultInstance() : this.adOperations_;
    return adOperations;
  }
}
