/*
 * Holds a oneof with two fields, android and ios, kept in one Object field plus a case number, and
 * serves protobuf lite's generic dispatcher. dynamicMethod answers the runtime's requests for the
 * schema, new instances, builders, the default instance and a shared parser. setAndroid and
 * newBuilder are the typed entry points into that machinery.
 */
package ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser;

public final class PlatformSpecific extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final int ANDROID_FIELD_NUMBER = 1;
  public static final int IOS_FIELD_NUMBER = 2;
  private static volatile Parser PARSER;
  private static final PlatformSpecific DEFAULT_INSTANCE;
  private Object platformSpecific_;
  /**
   * Zero means no oneof field is set; setAndroid writes 1, matching ANDROID_FIELD_NUMBER.
   */
  private int platformSpecificCase_ = 0;
  
  static {
    PlatformSpecific defaultInstance = new PlatformSpecific();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(PlatformSpecific.class, defaultInstance);
  }
  
  public static void setAndroid(PlatformSpecific self, CapabilityList android)
  {
    // These getClass calls throw NullPointerException on a null argument before either field is
    // changed.
    self.getClass();
    android.getClass();
    self.platformSpecific_ = android;
    self.platformSpecificCase_ = 1;
  }
  
  public static CapabilitiesBuilder newBuilder()
  {
    return (CapabilitiesBuilder)DEFAULT_INSTANCE.createBuilder();
  }
  
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
  {
    switch (method.ordinal())
    {
    // Cases follow the MethodToInvoke ordinals; always reporting 1 marks every instance as
    // initialized.
    case 0: 
      return Byte.valueOf((byte) 1);
    case 1: 
      return null;
    case 2: 
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\000\002\001\000\001\002\002\000\000\000\001<\000\002<\000", new Object[] { "platformSpecific_", "platformSpecificCase_", CapabilityList.class, EmptyMessage.class });
    case 3: 
      return new PlatformSpecific();
    case 4: 
      return new CapabilitiesBuilder(DEFAULT_INSTANCE);
    case 5: 
      return DEFAULT_INSTANCE;
    case 6: 
    {
      // Lazily create the shared parser with double-checked locking.
      Parser parser = PARSER;
      if (parser == null)
      {
        Parser created;
        synchronized (PlatformSpecific.class)
        {
          // Read again under the lock so two racing threads still create only one parser.
          created = PARSER;
          if (created == null)
          {
            created = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            PARSER = created;
          }
        }
        return created;
      }
      return parser;
    }
    default: 
      throw new UnsupportedOperationException();
    }
  }
}
