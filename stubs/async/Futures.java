// Stand-in for androidx concurrent-futures' launchFuture: runs a block in a coroutine and completes a future with its result.
package async;

import com.google.common.util.concurrent.SettableFuture;

import concurrent.FutureHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

public final class Futures {
    private Futures() {
    }

    @SuppressWarnings("unchecked")
    public static FutureHolder launchFuture(CoroutineContext context, Function2<?, ?, ?> block) {
        SettableFuture<Object> future = SettableFuture.create();
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(context);
        // Starts the block with CoroutineStart.DEFAULT, so it is always dispatched first. The
        // library's launchFuture starts it undispatched unless launchUndispatched is false.
        Deferred<Object> deferred = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2<CoroutineScope, Continuation<? super Object>, Object>) block);
        deferred.invokeOnCompletion(cause -> {
            if (cause != null) {
                future.setException(cause);
            } else {
                future.set(deferred.getCompleted());
            }
            return Unit.INSTANCE;
        });
        future.addListener(() -> {
            if (future.isCancelled()) {
                deferred.cancel(null);
            }
        }, Runnable::run);
        return new FutureHolder(future);
    }
}
