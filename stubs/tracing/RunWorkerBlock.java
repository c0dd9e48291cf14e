// Stand-in for WorkManager's suspend block { workerWrapper.runWorker() }: runs the worker and answers whether to reschedule.
package tracing;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public class RunWorkerBlock implements Function2<Object, Continuation<? super Boolean>, Object> {
    public final ForegroundInfo wrapper;

    /**
     * Ignores completion and arity, which Kotlin's compiled suspend lambdas pass on to their base
     * class.
     */
    public RunWorkerBlock(ForegroundInfo wrapper, Continuation<?> completion, int arity) {
        this.wrapper = wrapper;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Boolean> continuation) {
        return wrapper.runWorker();
    }
}
