/*
 * Delivers one ad failure result on whichever thread runs it. Mode 0 hands the result to the
 * context's ad callback. Any other mode reports it to the session's troubleshooter as a
 * show-failed event carrying its code and reason. Only the order of the constructor arguments
 * decides which mode is used.
 */
package ads.core;

import app.config2.KeysetMultiHandler;
import context.AdContext;
import java.util.HashMap;

public final class ErrorDispatchTask implements Runnable {
    public final KeysetMultiHandler result;
    public final AdContext context;
    public final int mode;

    /**
     * Putting the result first and the context second selects mode 0, the callback path.
     */
    public ErrorDispatchTask(KeysetMultiHandler result, AdContext context) {
        mode = 0;
        this.result = result;
        this.context = context;
    }

    /**
     * Putting the context first and the result second selects mode 1, the troubleshoot tracking
     * path.
     */
    public ErrorDispatchTask(AdContext context, KeysetMultiHandler result) {
        mode = 1;
        this.context = context;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final AdNetworkCallback callback = (AdNetworkCallback) context.callback;
                // When no callback is registered, the failure is dropped without any notice.
                if (callback != null) {
                    callback.onAdFailed(result);
                }
                return;
            }
            default: {
                final AdLogger adLogger = (AdLogger) context.tools;
                final TroubleshootReporter troubleshooter = adLogger.session.troubleshooter;
                // Throws NullPointerException right away if the session has no troubleshooter.
                troubleshooter.getClass();
                final HashMap hashMap = new HashMap<>();
                final KeysetMultiHandler keysetMultiHandler = result;
                // For example, a result with code 5 and message timeout is tracked as errorCode 5
                // and reason timeout.
                hashMap.put("errorCode", keysetMultiHandler.getErrorCode());
                hashMap.put("reason", keysetMultiHandler.getErrorMessage());
                final EventsWrapper eventsWrapper = troubleshooter.eventsWrapper;
                eventsWrapper.track(AdEventType.TROUBLESHOOT_SHOW_FAILED, hashMap);
            }
        }
    }
}
