/*
 * Wraps the first argument according to kind. Kind 0 turns a ThreadPoolExecutor into an
 * ExecutorTask, and any other kind turns a HashMap into a LoggingHashMap. Each wrapper receives
 * the owner and the TypedHolder of the call.
 */
package ads.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

import app.holder.TypedHolder;

public final class TaskFactory implements AdFunction {

    public final int kind;
    public final LoggerOwner owner;
    public TaskFactory(LoggerOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList args, TypedHolder context) {
        switch (kind) {
            case 0:
                ThreadPoolExecutor executor = (ThreadPoolExecutor) args.get(0);
                return new ExecutorTask(owner, executor, context);
            default:
                HashMap map = (HashMap) args.get(0);
                return new LoggingHashMap(owner, map, context);
        }
    }
}
