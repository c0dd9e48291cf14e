package ads.core;

import app.adapters.DelegatingAdapter;
import app.logging.ErrorInfo;

/**
 * Delivers one event on the thread it is posted to; kind selects the event.
 */
public final class EventTask implements Runnable {
    public final int kind;
    public final Object value;
    public final Object owner;

    public EventTask(int kind, Object value, Object owner) {
        this.kind = kind;
        this.value = value;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 28:
                // The adapter's delegate hears the error.
                ((FailureCallback) ((DelegatingAdapter) owner).delegate).onFailure((ErrorInfo) value);
                return;
            default:
                ((Runnable) value).run();
        }
    }
}
