/*
 * Finishes an ad's accelerometer use. When sensing is true, it stops the accelerometer
 * repository's listener and its handler thread under a lock. In either case, it then passes
 * CompletionState.COMPLETED to the state's connection state and removes the store from the ad
 * repository. invoke builds a fresh copy bound to the given continuation and runs the body at
 * once.
 */
package app.ads3;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import ads.config.AdObject;
import ads.config.CompletionState;
import ads.internal.AccelerometerRepository;
import ads4.AppContext;
import kotlin.Unit;

public final class StopAccelerometerAction extends zq.i_2 implements hr.n_2 {
    /**
     * When false, the sensor teardown is skipped, but the completion and removal steps still run.
     */
    public final boolean sensing;
    public final AdDependencies owner;
    public final AdObject state;
    /**
     * Removed from adRepository when the action finishes.
     */
    public final com.google.protobuf.k store;

    public StopAccelerometerAction(boolean sensing, AdDependencies owner, AdObject state, com.google.protobuf.k store, xq.c_2 continuation) {
        super(3, continuation);
        this.sensing = sensing;
        this.owner = owner;
        this.state = state;
        this.store = store;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        // collector and throwable are ignored. The copy keeps all four captured fields, and its
        // body runs immediately with Unit as the result.
        return new StopAccelerometerAction(this.sensing, this.owner, this.state, this.store, (xq.c_2) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        yq.a_2 suspended = yq.a_2.COROUTINE_SUSPENDED;
        rd.a_2.s(result);
        if (this.sensing) {
            AccelerometerRepository repository = this.owner.accelerometerRepository;
            // Locking the repository makes the started check and the teardown one step for any
            // other code that synchronizes on the same repository.
            synchronized (repository) {
                // getAndSet(false) clears the flag and returns its old value in one operation.
                // Only a call that finds it true does the teardown. A repeated call, or one after
                // the accelerometer never started, sees false and does nothing.
                if (repository.started.getAndSet(false)) {
                    try {
                        try {
                            Context context = AppContext.appContext;
                            SensorManager manager = null;
                            // If the app context has not been set, no service is looked up and
                            // unregistering is skipped without an error.
                            Object systemService = context != null ? context.getSystemService("sensor") : null;
                            // The instanceof check also rejects a null service or one of another
                            // type, leaving manager null.
                            if (systemService instanceof SensorManager) {
                                manager = (SensorManager) systemService;
                            }
                            if (manager != null) {
                                manager.unregisterListener(repository.listener);
                            }
                        } catch (Exception e) {
                            // An unregister failure is only logged, so the looper shutdown below
                            // still runs.
                            repository.logger.error("AccelerometerRepository: unregisterListener failed", e);
                        }
                        // quitSafely lets messages that are already due finish before the looper
                        // stops. The handler reference is then cleared.
                        Handler handler = repository.handler;
                        if (handler != null) {
                            Looper looper = handler.getLooper();
                            if (looper != null) {
                                looper.quitSafely();
                            }
                        }
                        repository.handler = null;
                    } catch (Throwable th) {
                        // If anything else throws, the same looper shutdown and handler reset run
                        // before the throwable is rethrown, so that path also clears the handler.
                        Handler handler2 = repository.handler;
                        if (handler2 != null) {
                            Looper looper2 = handler2.getLooper();
                            if (looper2 != null) {
                                looper2.quitSafely();
                            }
                        }
                        repository.handler = null;
                        throw th;
                    }
                }
            }
        }
        // Runs whether sensing was true or false, after any teardown has finished.
        this.state.connectionState.k(null, CompletionState.COMPLETED);
        this.owner.adRepository.remove(this.store);
        // Returns Unit directly without suspending.
        return Unit.INSTANCE;
    }
}
