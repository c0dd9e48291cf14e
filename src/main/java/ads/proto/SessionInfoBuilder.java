/*
 * Fills in a SessionInfo protobuf-lite message one field at a time. Every method takes the same
 * two steps: copyOnWrite() makes the builder's inherited instance safe to change, then a static
 * SessionInfo method writes the value into that instance. The builder keeps no state of its own,
 * and every value lives in the instance handed to the constructor.
 */
package ads.proto;

import android.os.Build;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SessionInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setAppVersion(String str) {
        // This runs before the write so that a message already returned by build() that shares
        // this instance gets copied rather than changed; without it, later setters would alter
        // messages that were already built.
        copyOnWrite();
        SessionInfo.setAppVersion((SessionInfo) this.instance, str);
    }

    public final void setSdkVersion(int value) {
        copyOnWrite();
        SessionInfo.setSdkVersion((SessionInfo) this.instance, value);
    }

    public final void setCarrier(String str) {
        copyOnWrite();
        SessionInfo.setCarrier((SessionInfo) this.instance, str);
    }

    public final void setLocale(String str) {
        copyOnWrite();
        SessionInfo.setLocale((SessionInfo) this.instance, str);
    }

    public final void setTimezone(String str) {
        copyOnWrite();
        SessionInfo.setTimezone((SessionInfo) this.instance, str);
    }

    public final void setNetworkType(String str) {
        copyOnWrite();
        SessionInfo.setNetworkType((SessionInfo) this.instance, str);
    }

    public final void setOsName(String str) {
        copyOnWrite();
        SessionInfo.setOsName((SessionInfo) this.instance, str);
    }

    public final void setOsVersion(String str) {
        copyOnWrite();
        SessionInfo.setOsVersion((SessionInfo) this.instance, str);
    }

    public final void setModel(String str) {
        copyOnWrite();
        SessionInfo.setModel((SessionInfo) this.instance, str);
    }

    public final void setManufacturer(String str) {
        copyOnWrite();
        SessionInfo.setManufacturer((SessionInfo) this.instance, str);
    }

    public final void setBrand(String str) {
        copyOnWrite();
        SessionInfo.setBrand((SessionInfo) this.instance, str);
    }

    public final void setDeviceId(String str) {
        copyOnWrite();
        SessionInfo.setDeviceId((SessionInfo) this.instance, str);
    }

    public final void clearBuildId() {
        String buildId = Build.ID;
        // This is the same copy step the setters use, so clearing the field never touches a
        // message that was already built.
        copyOnWrite();
        SessionInfo.clearBuildId((SessionInfo) this.instance);
    }

    public final void setBuildTag(String str) {
        copyOnWrite();
        SessionInfo.setBuildTag((SessionInfo) this.instance, str);
    }

    public final void setScreenWidth(int value) {
        copyOnWrite();
        SessionInfo.setScreenWidth((SessionInfo) this.instance, value);
    }

    public final void setScreenHeight(int value) {
        copyOnWrite();
        SessionInfo.setScreenHeight((SessionInfo) this.instance, value);
    }

    /**
     * The value is passed as a long, so amounts above Integer.MAX_VALUE are stored without
     * truncation.
     */
    public final void setTotalMemory(long value) {
        copyOnWrite();
        SessionInfo.setTotalMemory((SessionInfo) this.instance, value);
    }

    public final void setCpuCount(int value) {
        copyOnWrite();
        SessionInfo.setCpuCount((SessionInfo) this.instance, value);
    }

    public final void setSessionToken(String str) {
        copyOnWrite();
        SessionInfo.setSessionToken((SessionInfo) this.instance, str);
    }

    public final void setUptime(long value) {
        copyOnWrite();
        SessionInfo.setUptime((SessionInfo) this.instance, value);
    }

    public final void clearOptionalFields() {
        // Which fields count as optional is decided inside SessionInfo.clearOptionalFields, not
        // here.
        copyOnWrite();
        SessionInfo.clearOptionalFields((SessionInfo) this.instance);
    }

    /**
     * The given message becomes this.instance, and every method casts it to SessionInfo, so a
     * builder made from any other message type throws ClassCastException on its first call.
     */
    public SessionInfoBuilder(GeneratedMessageLite i0_2Var) {
        super(i0_2Var);
    }
}
