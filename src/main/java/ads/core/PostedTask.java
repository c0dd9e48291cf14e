/*
 * A Runnable whose kind selects what run does with three untyped arguments. Only kind 3 is
 * handled, and any other kind throws when the task runs.
 */
package ads.core;

import ads.display.AdDisplayInfo;
import ads3.RewardedVideoAdListener;
import app.logging.ErrorInfo;

/**
 * A callback posted to another thread; kind selects what run() delivers.
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public PostedTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch (kind) {
            // Kind 3 expects a DefaultConfig first, an ErrorInfo second and an AdDisplayInfo
            // third. Other types fail with ClassCastException.
            case 3: {
                // The listener is read when the task runs, so one removed meanwhile is not called.
                DefaultConfig handler = (DefaultConfig) first;
                // If config is null there is no listener, and a listener of another type is
                // skipped, so the callback is dropped without error.
                Object listener = handler.config != null ? handler.config.value : null;
                if (listener instanceof RewardedVideoAdListener) {
                    ((RewardedVideoAdListener) listener).onRewardedVideoAdShowFailed(((AdDisplayInfo) third).getAdId(), (ErrorInfo) second);
                }
                return;
            }
            default:
                // The constructor accepts any int, so an unknown kind fails only when the task
                // runs, not when it is made.
                throw new IllegalStateException("Unknown task kind: " + kind);
        }
    }
}
