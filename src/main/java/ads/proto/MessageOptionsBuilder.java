/*
 * Builds an Options message. Each setter calls copyOnWrite so the builder works on its own copy,
 * then hands the write to the matching static Options helper; setters return void, so they are
 * called one per statement.
 */
package ads.proto;

public final class MessageOptionsBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
  public MessageOptionsBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  public final void setAdSettings(AdSettings adSettings) {
    copyOnWrite();
    Options.setAdSettings((Options) this.instance, adSettings);
  }

  public final void setConsentInfo(ConsentInfo consentInfo) {
    copyOnWrite();
    Options.setConsentInfo((Options) this.instance, consentInfo);
  }

  /**
   * The ByteString goes unchanged to Options.setData, and this builder does not parse or check its
   * contents.
   */
  public final void setData(com.google.protobuf.ByteString keyValuePairs) {
    copyOnWrite();
    Options.setData((Options) this.instance, keyValuePairs);
  }

  public final void setDeviceIdentifiers(DeviceIdentifiers deviceIdentifiers) {
    copyOnWrite();
    Options.setDeviceIdentifiers((Options) this.instance, deviceIdentifiers);
  }

  public final void setDuration(com.google.protobuf.Duration duration) {
    copyOnWrite();
    Options.setDuration((Options) this.instance, duration);
  }

  public final void setOptionList(OptionList optionList) {
    copyOnWrite();
    Options.setOptionList((Options) this.instance, optionList);
  }

  /**
   * Takes the same protobuf Duration type as setDuration but calls a separate Options helper.
   */
  public final void setTimeout(com.google.protobuf.Duration timeout) {
    copyOnWrite();
    Options.setTimeout((Options) this.instance, timeout);
  }
}
