/*
 * Binder death recipient that runs the given Runnable when the linked binder's process dies.
 */
package hsdp;

import android.os.IBinder;

/** Told when the bound service's process dies; it then runs onDeath. */
public final class DeathWatcher implements IBinder.DeathRecipient {
    private final Runnable onDeath;

    public DeathWatcher(Runnable onDeath) {
        this.onDeath = onDeath;
    }

    @Override
    public void binderDied() {
        onDeath.run();
    }
}
