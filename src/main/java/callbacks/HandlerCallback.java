/*
 * Runs a Runnable sent through a Handler as message what 1 when kind is 1. Every other message
 * falls through to the Handler.
 */
package callbacks;

import android.os.Handler;
import android.os.Message;

/**
 * Handler callback of an owner; kind 1 runs the Runnable that a message of what 1 carries.
 */
public final class HandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object owner;

    public HandlerCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (kind == 1 && msg.what == 1 && msg.obj instanceof Runnable) {
            ((Runnable) msg.obj).run();
            // Returning true marks the message as handled, so the Handler does not also pass it to
            // its own handleMessage.
            return true;
        }
        // Returning false lets the Handler pass the message on to its own handleMessage, for any
        // other kind, what or payload.
        return false;
    }
}
