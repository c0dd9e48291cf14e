/*
 * Builder for Config messages. Each setter or clear first calls copyOnWrite so the builder's
 * instance is private, then hands the value to the same-named static Config method that writes the
 * field. getConfig reads the nested CloseableCallback straight from the current instance without
 * copying, since reading changes nothing. Calls may come in any order, and the last write to a
 * field wins.
 */
package ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConfigBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ConfigBuilder2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final CloseableCallback getConfig() {
        return ((Config) this.instance).getConfig();
    }

    public final void setRegion(String value) {
        // Copy before writing, because the static setter changes this.instance in place and that
        // instance may still be shared with a message returned earlier.
        copyOnWrite();
        Config.setRegion((Config) this.instance, value);
    }

    public final void setLocale(String value) {
        copyOnWrite();
        Config.setLocale((Config) this.instance, value);
    }

    public final void setAppVersion(String value) {
        copyOnWrite();
        Config.setAppVersion((Config) this.instance, value);
    }

    public final void setDeviceModel(String value) {
        copyOnWrite();
        Config.setDeviceModel((Config) this.instance, value);
    }

    public final void setOsVersion(String value) {
        copyOnWrite();
        Config.setOsVersion((Config) this.instance, value);
    }

    public final void setConfig(CloseableCallback closeableCallback) {
        copyOnWrite();
        Config.setConfig((Config) this.instance, closeableCallback);
    }

    public final void setSdkVersion(String value) {
        copyOnWrite();
        Config.setSdkVersion((Config) this.instance, value);
    }

    public final void setPackageName(String value) {
        copyOnWrite();
        Config.setPackageName((Config) this.instance, value);
    }

    public final void clearConfig() {
        copyOnWrite();
        Config.clearConfig((Config) this.instance);
    }

    public final void clearLocale() {
        copyOnWrite();
        Config.clearLocale((Config) this.instance);
    }

    public final void clearAppVersion() {
        copyOnWrite();
        Config.clearAppVersion((Config) this.instance);
    }

    public final void setExtras(com.google.protobuf.ByteString extras) {
        // ByteString is immutable, so later changes by the caller cannot reach the stored extras.
        copyOnWrite();
        Config.setExtras((Config) this.instance, extras);
    }
}
