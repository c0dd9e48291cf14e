// Stand-in for the ad SDKs' merged lazy initializers that take their owner (kind 28: ServiceLocator's banner service); no ad SDK component exists here.
package app.callbacks2;

import kotlin.jvm.functions.Function0;

public final class ActionDispatcher implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public ActionDispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
