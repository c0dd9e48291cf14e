/*
 * A single lifecycle observer whose behaviour is picked by kind, with target cast to the type that
 * kind needs. Kind 0 posts a destroy task. Kind 1 posts foreground and background tasks. Kind 2
 * drives a ProxyConfig's Handler. Kind 3 records pause and resume events on a BridgeContext. Kind
 * 4 starts and stops an EventSender. Callbacks a kind does not handle do nothing, and a target of
 * the wrong type for its kind throws ClassCastException.
 */
package ads.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import lifecycle.ProxyConfig;

public final class LifecycleRelay extends LifecycleBase {
    /**
     * Selects the branch in every callback; values outside 0 to 4 make this relay do nothing.
     */
    public final int kind;
    public final Object target;

    public LifecycleRelay(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onForeground(Activity activity) {
        switch (kind) {
            case 1:
                // The foreground work is posted rather than run inline, so it happens after this
                // callback returns.
                MainThreadPoster.post(new ForegroundTask(this));
                return;
            case 4:
                EventSender sender;
                sender = (EventSender) target;
                // The sender is started on every foreground callback, without checking whether it
                // is already running.
                sender.start();
                return;
            default:
                return;
        }
    }

    @Override
    public void onBackground(Activity activity) {
        switch (kind) {
            case 1:
                MainThreadPoster.post(new BackgroundTask(this));
                return;
            case 4:
                EventSender sender;
                sender = (EventSender) target;
                // A stop is posted only if the sender was started, and the flag is cleared either
                // way, so a second background callback posts no second stop.
                if (sender.started) {
                    MainThreadPoster.post(new StopTask(sender));
                }
                sender.started = false;
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        switch (kind) {
            // Creation, start, save-state, stop and destroy all clear the handler, which cancels a
            // pending delayed pause.
            case 2:
                ProxyConfig config;
                config = (ProxyConfig) target;
                ((Handler) config.handler).removeCallbacksAndMessages(null);
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        switch (kind) {
            case 0:
                // Destruction uses runOnMain, unlike the post used for kind 1.
                MainThreadPoster.runOnMain(new DestroyTask(this));
                return;
            case 2:
                ProxyConfig config;
                config = (ProxyConfig) target;
                ((Handler) config.handler).removeCallbacksAndMessages(null);
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        switch (kind) {
            // The pause task runs 500 ms later unless a later lifecycle callback clears the
            // handler first; for example, a resume at 300 ms cancels it.
            case 2:
                ProxyConfig config;
                config = (ProxyConfig) target;
                ((Handler) config.handler).postDelayed(new PauseTask(config, activity), 500L);
                return;
            case 3:
                BridgeContext context;
                context = (BridgeContext) target;
                // The event is stored together with a description of the activity built by
                // BridgeContext.
                context.recordEvent(TimeKeys.PAUSED, BridgeContext.describeActivity(context, activity));
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        switch (kind) {
            case 2:
                ProxyConfig config;
                config = (ProxyConfig) target;
                // The flag is cleared before the listener is called, so each pending resume is
                // delivered only once.
                if (config.awaitingResume) {
                    config.awaitingResume = false;
                    ((ResumeListener) config.listener).onResume(activity);
                }
                ((Handler) config.handler).removeCallbacksAndMessages(null);
                return;
            case 3:
                BridgeContext context;
                context = (BridgeContext) target;
                context.recordEvent(TimeKeys.RESUMED, BridgeContext.describeActivity(context, activity));
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        switch (kind) {
            case 2:
                ProxyConfig config;
                config = (ProxyConfig) target;
                ((Handler) config.handler).removeCallbacksAndMessages(null);
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        switch (kind) {
            case 2:
                ProxyConfig config;
                config = (ProxyConfig) target;
                ((Handler) config.handler).removeCallbacksAndMessages(null);
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        switch (kind) {
            case 2:
                ProxyConfig config;
                config = (ProxyConfig) target;
                ((Handler) config.handler).removeCallbacksAndMessages(null);
                return;
            default:
                return;
        }
    }
}
