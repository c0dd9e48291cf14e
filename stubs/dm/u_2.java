// Stand-in for Unity Ads' obfuscated offerwall manager dm.u_2: its state holds the manager's scope and showing flag.
package dm;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlinx.coroutines.CoroutineScope;

public final class u_2 {
    public static final class State {
        public final CoroutineScope j;
        public final AtomicBoolean showing = new AtomicBoolean(false);

        public State(CoroutineScope j) {
            this.j = j;
        }
    }

    public final State b;

    public u_2(CoroutineScope scope) {
        this.b = new State(scope);
    }
}
