// Stand-in for an ad SDK's obfuscated hm.o0_2: a job scope and its stopped flag.
package hm;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlinx.coroutines.CoroutineScope;

public final class o0_2 {
    public final AtomicBoolean b = new AtomicBoolean(false);
    public final CoroutineScope d;

    public o0_2(CoroutineScope d) {
        this.d = d;
    }
}
