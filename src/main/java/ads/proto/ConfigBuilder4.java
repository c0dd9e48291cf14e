/*
 * Builds a Dispatcher message one field at a time. Each mutator first calls copyOnWrite so the
 * builder holds its own copy of the instance, then passes that copy to the matching static
 * Dispatcher helper, which does the actual field write. getMap reads the current instance
 * directly. The mutators return void, so calls cannot be chained and each one is a separate
 * statement.
 */
package ads.proto;

import java.util.Collections;
import java.util.Map;

public final class ConfigBuilder4 extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
  /**
   * Starts from the given default instance. Every method casts instance to Dispatcher, so a
   * message of any other type causes a ClassCastException on the first call.
   */
  public ConfigBuilder4(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  public final void setAdLifecycle(AdLifecycle adLifecycle) {
    // copyOnWrite must run before the write; without it the helper could change a message already
    // returned by build, or the shared default instance, which other code may still hold.
    copyOnWrite();
    Dispatcher.setAdLifecycle((Dispatcher) this.instance, adLifecycle);
  }

  public final void setAdSettings(AdSettings adSettings) {
    copyOnWrite();
    Dispatcher.setAdSettings((Dispatcher) this.instance, adSettings);
  }

  public final void setActivityOwner(ActivityOwner activityOwner) {
    copyOnWrite();
    Dispatcher.setActivityOwner((Dispatcher) this.instance, activityOwner);
  }

  public final void setAddContinuation(AddContinuation addContinuation) {
    copyOnWrite();
    Dispatcher.setAddContinuation((Dispatcher) this.instance, addContinuation);
  }

  public final void setBlob(com.google.protobuf.ByteString blob) {
    copyOnWrite();
    Dispatcher.setBlob((Dispatcher) this.instance, blob);
  }

  public final void setCampaignState(CampaignState campaignState) {
    copyOnWrite();
    Dispatcher.setCampaignState((Dispatcher) this.instance, campaignState);
  }

  public final void setCode(int code) {
    copyOnWrite();
    Dispatcher.setCode((Dispatcher) this.instance, code);
  }

  public final void setConsentInfo(ConsentInfo consentInfo) {
    copyOnWrite();
    Dispatcher.setConsentInfo((Dispatcher) this.instance, consentInfo);
  }

  public final void setDeviceInfo(DeviceInfo3 deviceInfo) {
    copyOnWrite();
    Dispatcher.setDeviceInfo((Dispatcher) this.instance, deviceInfo);
  }

  public final void setDeviceIdentifiers(DeviceIdentifiers deviceIdentifiers) {
    copyOnWrite();
    Dispatcher.setDeviceIdentifiers((Dispatcher) this.instance, deviceIdentifiers);
  }

  public final void setEventHandler(EventHandler eventHandler) {
    copyOnWrite();
    Dispatcher.setEventHandler((Dispatcher) this.instance, eventHandler);
  }

  public final void setEventResult(EventResult eventResult) {
    copyOnWrite();
    Dispatcher.setEventResult((Dispatcher) this.instance, eventResult);
  }

  public final void setEnabled(boolean enabled) {
    copyOnWrite();
    Dispatcher.setEnabled((Dispatcher) this.instance, enabled);
  }

  public final void setHash(com.google.protobuf.ByteString hash) {
    copyOnWrite();
    Dispatcher.setHash((Dispatcher) this.instance, hash);
  }

  public final void setLayout(Layout layout) {
    copyOnWrite();
    Dispatcher.setLayout((Dispatcher) this.instance, layout);
  }

  public final void setMissingHeaders(MissingHeadersException missingHeaders) {
    copyOnWrite();
    Dispatcher.setMissingHeaders((Dispatcher) this.instance, missingHeaders);
  }

  public final void setName(String name) {
    copyOnWrite();
    Dispatcher.setName((Dispatcher) this.instance, name);
  }

  /**
   * Merges every entry of values into the instance's mutable map after copyOnWrite. Under the
   * Map.putAll contract a key that is already present takes the new value, so putting {a=1} onto
   * {a=0, b=2} leaves {a=1, b=2}.
   */
  public final void putAllMap(Map values) {
    copyOnWrite();
    Dispatcher.getMutableMap((Dispatcher) this.instance).putAll(values);
  }

  /**
   * Skips copyOnWrite because nothing is written. The unmodifiable wrapper makes any put through
   * the returned map throw UnsupportedOperationException, so writes cannot bypass the copy step.
   */
  public final Map getMap() {
    return Collections.unmodifiableMap(((Dispatcher) this.instance).getMap());
  }

  public final void setPayload(com.google.protobuf.ByteString payload) {
    copyOnWrite();
    Dispatcher.setPayload((Dispatcher) this.instance, payload);
  }

  public final void setPlacement(Placement placement) {
    copyOnWrite();
    Dispatcher.setPlacement((Dispatcher) this.instance, placement);
  }

  public final void setSignature(com.google.protobuf.ByteString signature) {
    copyOnWrite();
    Dispatcher.setSignature((Dispatcher) this.instance, signature);
  }

  public final void setTitle(String title) {
    copyOnWrite();
    Dispatcher.setTitle((Dispatcher) this.instance, title);
  }

  public final void setToken(com.google.protobuf.ByteString token) {
    copyOnWrite();
    Dispatcher.setToken((Dispatcher) this.instance, token);
  }

  public final void setUrl(String url) {
    copyOnWrite();
    Dispatcher.setUrl((Dispatcher) this.instance, url);
  }

  public final void setWaitContinuation(WaitContinuation waitContinuation) {
    copyOnWrite();
    Dispatcher.setWaitContinuation((Dispatcher) this.instance, waitContinuation);
  }
}
