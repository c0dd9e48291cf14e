/*
 * Builds a Config message: each setter first calls copyOnWrite so the builder works on its own
 * instance, then hands that instance to a static Config setter, while getHeader reads the current
 * instance without copying.
 */
package ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConfigBuilder3 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public ConfigBuilder3(GeneratedMessageLite defaultInstance)
  {
    super(defaultInstance);
  }
  
  public final Header getHeader()
  {
    return ((Config)instance).getHeader();
  }
  
  public final void setFooter(Footer footer)
  {
    copyOnWrite();
    Config.setFooter((Config)instance, footer);
  }
  
  public final void setHeader(Header header)
  {
    copyOnWrite();
    Config.setHeader((Config)instance, header);
  }
  
  public final void setName(String name)
  {
    copyOnWrite();
    Config.setName((Config)instance, name);
  }
}
