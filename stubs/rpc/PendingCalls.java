// Stand-in for cloud messaging's Rpc call bookkeeping: the task sources still waiting, guarded by lock.
package rpc;

import java.util.ArrayList;
import java.util.List;

public final class PendingCalls {
    public final Object lock = new Object();
    public final List pending = new ArrayList();
}
