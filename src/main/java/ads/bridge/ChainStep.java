/*
 * A queued task that runs one dispatch step while a shared list records the steps in progress. The
 * dispatcher receives the environment's root, the context and that list, so it can see this step
 * and any outer steps.
 */
package ads.bridge;

import java.util.List;

public final class ChainStep extends BaseTask {
    public final List chain;
    public final Dispatcher invoker;
    public final Environment node;
    public final BridgeContext context;

    public ChainStep(List list, Dispatcher dispatcher, Environment environment, BridgeContext bridgeContext) {
        this.chain = list;
        this.invoker = dispatcher;
        this.node = environment;
        this.context = bridgeContext;
    }

    @Override 
    public final void execute() {
        List list = this.chain;
        // The running step sits at the head of the chain while it dispatches
        list.add(0, this);
        Dispatcher dispatcher = this.invoker;
        Environment environment = this.node;
        dispatcher.dispatch(environment, environment.root, this.context, list);
        // Removing index 0 puts the shared list back as it was, so nested steps unwind like a
        // stack; if dispatch throws, this step stays at the head of the list.
        list.remove(0);
    }
}
