/*
 * Holds a name, a data string and a TaggedWrapper. It forwards each dispatched payload and
 * listener to the wrapper's background handler as a SendEventTask.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class MessageDispatcher {
    public final String data;
    public final String name;
    public final TaggedWrapper delegate;

    public MessageDispatcher(TaggedWrapper wrapper, String s, String s1) {
        data = s1;
        name = s;
        delegate = wrapper;
    }

    /**
     * Builds a label by appending the dispatcher's name to a fixed prefix.
     */
    public static String describe(MessageDispatcher dispatcher) {
        return ArgUtils.buildString(new StringBuilder().append(StringFog.decrypt("", ""))
                .append(dispatcher.name), "", "");
    }

    public final void dispatch(CallbackPayload data, CallbackListener listener) {
        // only acquires and releases this object's monitor
        synchronized (this) {
        }
        // The send runs later on the background thread, so dispatch returns before the listener
        // hears anything.
        TaggedWrapper.getBackgroundHandler().post(new SendEventTask(this, data, listener));
    }


    static {
        StringFog.decrypt("", "");
    }
}
