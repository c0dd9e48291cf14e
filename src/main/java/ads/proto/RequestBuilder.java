/*
 * Builds a ClientPayload message, calling copyOnWrite before each change. The builder's names
 * differ from the ClientPayload members they reach: setTarget and getTarget use the payload field,
 * setOptions sets the shared data, and setData sets the data library common attributes.
 */
package ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

public final class RequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public RequestBuilder(GeneratedMessageLite defaultInstance)
  {
    super(defaultInstance);
  }
  
  public final Target getTarget()
  {
    return ((ClientPayload)instance).getPayload();
  }
  
  public final void setData(ByteString dataLibraryCommonAttributes)
  {
    copyOnWrite();
    ClientPayload.setDataLibraryCommonAttributes((ClientPayload)instance, dataLibraryCommonAttributes);
  }
  
  public final void setTarget(Target payload)
  {
    copyOnWrite();
    ClientPayload.setPayload((ClientPayload)instance, payload);
  }
  
  public final void setOptions(Options sharedData)
  {
    copyOnWrite();
    ClientPayload.setSharedData((ClientPayload)instance, sharedData);
  }
}
