/*
 * Builder for Session messages: each of its nine setters calls copyOnWrite, casts the working
 * instance to Session and hands its argument to the matching static Session setter. Setters return
 * void, so calls cannot be chained.
 */
package ads.proto;

public final class SessionBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public SessionBuilder(com.google.protobuf.GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    /**
     * Reading this.instance only after copyOnWrite means the cast and the update target the same
     * instance that will be built.
     */
    public final void setError(ErrorResponse errorResponse) {copyOnWrite();Session session = (Session) this.instance;
        
            Session.setError(session, errorResponse);
        }

    public final void setTokenBytes(com.google.protobuf.ByteString byteString) {copyOnWrite();Session session = (Session) this.instance;
        
            Session.setTokenBytes(session, byteString);
        }

    public final void setIdBytes(com.google.protobuf.ByteString byteString) {copyOnWrite();Session session = (Session) this.instance;
        
            Session.setIdBytes(session, byteString);
        }

    public final void setKeyBytes(com.google.protobuf.ByteString byteString)  {
        copyOnWrite();  Session.setKeyBytes((Session) this.instance, byteString); }
    /**
     * This builder checks no range; the int is forwarded as given.
     */
    public final void setSize(int n) { copyOnWrite();Session.setSize((Session) this.instance, n); }

    public final void setMode(Mode mode) {
        copyOnWrite();
        Session.setMode((Session) this.instance, mode);
    }

    public final void setName(com.google.protobuf.ByteString byteString) {
        copyOnWrite();
        Session.setName((Session) this.instance, byteString);
    }

    public final void setCount(int n) { copyOnWrite();Session.setCount((Session) this.instance, n); }

    /**
     * Like every setter here, null handling is left to Session.setPayload.
     */
    public final void setPayload(Payload payload) {
         copyOnWrite();Session.setPayload((Session) this.instance, payload);
    }
}
