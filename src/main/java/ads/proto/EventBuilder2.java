/*
 * Builds a BatchEvent message in place: each setter first calls copyOnWrite so the builder works
 * on its own mutable copy, then passes the value to the matching static setter on BatchEvent. The
 * two readers return read-only wrappers over the current message's attribute map and event list,
 * so callers can only change the message through the setters.
 */
package ads.proto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class EventBuilder2 extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Wraps the map without copying it, so any write through the returned map throws
     * UnsupportedOperationException.
     */
    public final Map<String, String> getAttributes() {
        return Collections.unmodifiableMap(
                ((BatchEvent) instance).getAttributesMap());
    }

    public final void putSameSession(String value) {
        // getClass throws NullPointerException for a null value before copyOnWrite runs, so a null
        // leaves the message unchanged.
        value.getClass();
        // copyOnWrite must run before getMutableAttributesMap so that the map being changed
        // belongs to this builder's own copy and not to a message already handed out.
        copyOnWrite();
        BatchEvent.getMutableAttributesMap((BatchEvent) instance).put("same_session", value);
    }

    public final void setLabel(String value) {
        copyOnWrite();
        BatchEvent.setLabel((BatchEvent) instance, value);
    }

    public final void setName(String value) {
        copyOnWrite();
        BatchEvent.setName((BatchEvent) instance, value);
    }

    public final void setPayload(com.google.protobuf.ByteString value) {
        copyOnWrite();
        BatchEvent.setPayload((BatchEvent) instance, value);
    }

    public final void setValue(double value) {
        copyOnWrite();
        BatchEvent.setValue((BatchEvent) instance, value);
    }

    public final void setClientInfo(ClientInfo2 value) {
        copyOnWrite();
        BatchEvent.setClientInfo((BatchEvent) instance, value);
    }

    public final void setPlacement(String value) {
        copyOnWrite();
        BatchEvent.setPlacement((BatchEvent) instance, value);
    }

    public final void setToken(com.google.protobuf.ByteString value) {
        copyOnWrite();
        BatchEvent.setToken((BatchEvent) instance, value);
    }

    public final void setRegion(String value) {
        copyOnWrite();
        BatchEvent.setRegion((BatchEvent) instance, value);
    }

    public final void setEntries(ArrayList value) {
        copyOnWrite();
        BatchEvent.setEntries((BatchEvent) instance, value);
    }

    public final void setSource(DiagnosticEventType value) {
        copyOnWrite();
        BatchEvent.setSource((BatchEvent) instance, value);
    }

    /**
     * Like getAttributes, this returns a read-only wrapper and never calls copyOnWrite, since
     * nothing is changed.
     */
    public final List getEvents() {
        return Collections.unmodifiableList(
                ((BatchEvent) instance).getEventsList());
    }

    public final void setConsent(ConsentInfo value) {
        copyOnWrite();
        BatchEvent.setConsent((BatchEvent) instance, value);
    }

    public final void setVersion(int value) {
        copyOnWrite();
        BatchEvent.setVersion((BatchEvent) instance, value);
    }

    public final void setDuration(int value) {
        copyOnWrite();
        BatchEvent.setDuration((BatchEvent) instance, value);
    }

    public final void setEnabled(boolean value) {
        copyOnWrite();
        BatchEvent.setEnabled((BatchEvent) instance, value);
    }

    /**
     * The builder starts from the given message, and the first setter call copies it before any
     * change.
     */
    public EventBuilder2(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
