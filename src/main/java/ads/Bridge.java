/*
 * Contract for an ad bridge: callers await readiness, pass byte payloads to a suspending handler,
 * and observe it through a scope, an event flow and a state flow. DEFAULT points at the shared
 * ChannelHolder.
 */
package ads;

import continuations.SuspendLambda;
import coroutine.CoroutineContinuation;
import flows.Flow;
import app.coroutines2.EmitScope;

public interface Bridge {
    public static final ChannelHolder DEFAULT = ChannelHolder.instance;

    public Object awaitReady(CoroutineContinuation continuation);

    public Object handleBytes(byte[] tag, SuspendLambda key);

    public AdLoadResult getConfig();

    public void dispatch(AttachCallback observer);

    public EmitScope getScope();

    public Flow getEvents();

    public Flow getState();
}
