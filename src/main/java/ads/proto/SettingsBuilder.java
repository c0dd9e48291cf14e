/*
 * Builds an EditorActionListener message. Every method calls copyOnWrite first so writes land on
 * the builder's own copy, then delegates to a static EditorActionListener helper.
 */
package ads.proto;

public final class SettingsBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
  public SettingsBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  /**
   * Unlike the setters, this takes no value and leaves the clearing to
   * EditorActionListener.clearField. copyOnWrite still runs first, so a previously built message
   * keeps its contents.
   */
  public final void clearField() {
    copyOnWrite();
    EditorActionListener.clearField((EditorActionListener) this.instance);
  }

  public final void setAdLifecycle(AdLifecycle adLifecycle) {
    copyOnWrite();
    EditorActionListener.setAdLifecycle((EditorActionListener) this.instance, adLifecycle);
  }

  public final void setCloseableCallback(CloseableCallback closeableCallback) {
    copyOnWrite();
    EditorActionListener.setCloseableCallback((EditorActionListener) this.instance, closeableCallback);
  }

  public final void setDeviceInfo(DeviceInfo3 deviceInfo) {
    copyOnWrite();
    EditorActionListener.setDeviceInfo((EditorActionListener) this.instance, deviceInfo);
  }

  public final void setDisplayEvents(DisplayEvents displayEvents) {
    copyOnWrite();
    EditorActionListener.setDisplayEvents((EditorActionListener) this.instance, displayEvents);
  }
}
