/*
 * Lets a sender's flush or send be handed to anything that runs a Runnable.
 */
package ads.core;

public final class DelegatingRunnable
    implements Runnable
{

    public final int action;
    public final EventSenderBase sender;

    public DelegatingRunnable(EventSenderBase eventsenderbase, int i)
    {
        action = i;
        sender = eventsenderbase;
    }

    @Override
    public final void run()
    {
        // Action 0 flushes storage, and every other value, not only 1, sends events.
        if(action == 0)
        {
            sender.flushStorage();
            return;
        } else
        {
            sender.sendEvents();
            return;
        }
    }
}
