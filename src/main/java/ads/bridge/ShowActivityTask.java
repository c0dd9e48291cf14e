/*
 * Handles an activity being shown: it posts a named runnable over the owner's event queue through
 * Dispatcher, then sends an event whose payload MessagePort.prepare builds from the port and the
 * activity. The posting comes first, so the queue work is scheduled before the send call runs.
 */
package ads.bridge;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.StringFog;

import ads.core.EventQueue;
import ads.core.MessagePort;

public final class ShowActivityTask extends BaseTask {

    public final MessagePort router;
    public final Activity activity;

    public ShowActivityTask(MessagePort messagePort, Activity activity) {
        this.router = messagePort;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        MessagePort messagePort = router;
        // The port's owner must be an EventSender; any other owner throws a ClassCastException
        // before anything is posted.
        EventSender eventSender = (EventSender) messagePort.owner;
        EventQueue eventQueue = eventSender.eventQueue;
        String name = StringFog.decrypt("", "");
        Dispatcher.postTask(new NamedRunnable(name, eventQueue));
        eventSender.send(StringFog.decrypt("", ""), MessagePort.prepare(messagePort, activity), null, null);
    }
}
