/*
 * Holds a shared SuccessContinuation that wraps a Bundle result in an already completed Task,
 * leaving the value unchanged.
 */
package gmsbase;

import android.os.Bundle;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

public final class Continuations {
    /** Passes a successful result on as it is. */
    public static final SuccessContinuation<Bundle, Bundle> RESULT_CONTINUATION = Tasks::forResult;

    private Continuations() {
    }
}
