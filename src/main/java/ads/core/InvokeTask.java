/*
 * Runnable that calls its action's invoke when run; every mode value leads to the same call.
 */
package ads.core;

import androidx.activity.b0_2;

public final class InvokeTask implements Runnable {
    public final int mode;
    public final b0_2 action;

    public InvokeTask(b0_2 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> action.invoke();
            default -> action.invoke();
        }
    }
}
