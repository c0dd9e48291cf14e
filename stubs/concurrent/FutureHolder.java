// Stand-in for androidx concurrent-futures' launched future: the future of a coroutine's result.
package concurrent;

import com.google.common.util.concurrent.ListenableFuture;

public class FutureHolder {
    public final ListenableFuture<Object> future;

    public FutureHolder(ListenableFuture<Object> future) {
        this.future = future;
    }
}
