/*
 * Builds a Payload message by calling copyOnWrite before each static Payload setter, so a message
 * already returned from the builder is not changed by later calls.
 */
package ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

public final class PayloadBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public PayloadBuilder(GeneratedMessageLite defaultInstance)
  {
    super(defaultInstance);
  }
  
  public final void setCount(int count)
  {
    copyOnWrite();
    Payload.setCount((Payload)instance, count);
  }
  
  public final void setData(ByteString data)
  {
    copyOnWrite();
    Payload.setData((Payload)instance, data);
  }
}
