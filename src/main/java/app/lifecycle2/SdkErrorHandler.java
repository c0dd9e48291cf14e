/*
 * Coroutine exception handler whose reaction is chosen by the kind fixed at construction. Kind 3
 * writes the exception to DeviceLog, kind 4 logs its message as an internal warning, and every
 * other kind returns without recording anything.
 */
package app.lifecycle2;

import app.coroutines2.CoroutineExceptionHandler;
import app.logging.LogTag;
import diagnostics.DeviceLog;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class SdkErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;

    /**
     * delegate is handed directly to AbstractCoroutineContextElement as this element's context
     * key.
     */
    public SdkErrorHandler(CoroutineContext.Key<?> delegate, int kind) {
        super(delegate);
        this.kind = kind;
    }

    private final void logDispatchError(CoroutineContext context, Throwable exception) {
    }

    private final void logIoError(CoroutineContext context, Throwable exception) {
    }

    private final void logNetworkError(CoroutineContext context, Throwable exception) {
    }

    private final void logStorageError(CoroutineContext context, Throwable exception) {
    }

    private final void logCancelError(CoroutineContext context, Throwable exception) {
    }

    private final void logUnknownError(CoroutineContext context, Throwable exception) {
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        switch (this.kind) {
            case 3:
                // %s renders the Throwable through toString, which gives the class name followed
                // by the message when one is present.
                DeviceLog.log(String.format("SDKErrorHandler encountered an exception: %s", new Object[]{exception}));
                return;
            case 4:
                // Only getMessage is logged, so the exception class is lost, and a null message
                // produces the text "null".
                LogTag.INTERNAL.logWarning("CoroutineExceptionHandler caught: " + exception.getMessage());
                return;
            // Any kind other than 3 or 4 drops the exception without logging it.
            default:
                return;
        }
    }
}
