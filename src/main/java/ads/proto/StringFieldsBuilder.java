/*
 * Builds a StringFieldsMessage by passing each value to the matching static setter on that message
 * after copyOnWrite, which copies the shared instance first so messages already built do not
 * change. Setters may be called in any order, and each call replaces the earlier value of its own
 * field.
 */
package ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Duration;
import com.google.protobuf.ByteString;

public final class StringFieldsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public StringFieldsBuilder(GeneratedMessageLite message) {
        super(message);
    }

    /**
     * copyOnWrite must come before the write; without it this change would reach a message
     * returned by an earlier build.
     */
    public final void setConfigValue(ConfigValue configValue) {
        copyOnWrite();
        StringFieldsMessage.setConfigValue((StringFieldsMessage) this.instance, configValue);
    }

    public final void setFifthName(String name) {
        copyOnWrite();
        StringFieldsMessage.setFifthName((StringFieldsMessage) this.instance, name);
    }

    public final void setFourthName(String name) {
        copyOnWrite();
        StringFieldsMessage.setFourthName((StringFieldsMessage) this.instance, name);
    }

    /**
     * Passes the Duration value through as is, with no conversion.
     */
    public final void setDeviceValue(Duration value) {
        copyOnWrite();
        StringFieldsMessage.setDeviceValue((StringFieldsMessage) this.instance, value);
    }

    public final void setThirdName(String name) {
        copyOnWrite();
        StringFieldsMessage.setThirdName((StringFieldsMessage) this.instance, name);
    }

    public final void setSecondName(String name) {
        copyOnWrite();
        StringFieldsMessage.setSecondName((StringFieldsMessage) this.instance, name);
    }

    /**
     * The first through fifth names are separate fields, and each setter writes only its own one.
     */
    public final void setFirstName(String name) {
        copyOnWrite();
        StringFieldsMessage.setFirstName((StringFieldsMessage) this.instance, name);
    }

    public final void setBytesValue(ByteString bytes) {
        copyOnWrite();
        StringFieldsMessage.setBytesValue((StringFieldsMessage) this.instance, bytes);
    }
}
