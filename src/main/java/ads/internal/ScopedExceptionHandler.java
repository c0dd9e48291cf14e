/*
 * Coroutine exception handler that logs uncaught failures through the logger of whichever object
 * it was built with. Each of the four constructors registers under ExceptionHandlerKeys.key and
 * records a kind code from 0 to 3 alongside its target. handleException switches on that code to
 * cast target back to the matching type before logging. Kinds 0 to 2 pass a fixed message and the
 * throwable to logError, while kind 3 builds a single string instead.
 */
package ads.internal;

import app.ads3.AdFocusTracker;
import app.ads3.SessionCoordinator;
import app.audio.Utils;
import app.coroutines2.ExceptionHandlerKeys;
import app.coroutines2.InterstitialConfig;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ScopedExceptionHandler
        extends AbstractCoroutineContextElement
        implements InterstitialConfig {

    /**
     * kind and target are set together in every constructor, so each case's cast matches the
     * stored type; a new constructor needs its own kind value and case.
     */
    public final int kind;
    public final Object target;

    public ScopedExceptionHandler(FocusRepository repository) {
        super(ExceptionHandlerKeys.key);

        this.kind = 0;
        this.target = repository;
    }

    public ScopedExceptionHandler(AdFormat2 adDisplayViewRuntime2) {
        super(ExceptionHandlerKeys.key);

        this.kind = 1;
        this.target = adDisplayViewRuntime2;
    }

    public ScopedExceptionHandler(AdFocusTracker adFocusTracker) {
        super(ExceptionHandlerKeys.key);

        this.kind = 2;
        this.target = adFocusTracker;
    }

    public ScopedExceptionHandler(SessionCoordinator sessionCoordinator) {
        super(ExceptionHandlerKeys.key);

        this.kind = 3;
        this.target = sessionCoordinator;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable ex) {
        switch (kind) {
            case 0: {
                FocusRepository repository = (FocusRepository) target;
                repository.logger.logError("Unity Ads failed to observe the focus state", ex);
                break;
            }

            case 1: {
                AdFormat2 adDisplayViewRuntime2 = (AdFormat2) target;
                adDisplayViewRuntime2.logger.logError(
                        "Unity Ads failed to track the resumed activity orientation",
                        ex
                );
                break;
            }

            case 2: {
                AdFocusTracker adFocusTracker = (AdFocusTracker) target;
                adFocusTracker.logger.logError("Unity Ads failed to handle a focus change", ex);
                break;
            }

            // Reached for kind 3, the only value not handled above. Utils.appendErrorMessage
            // appends the exception to a prefixed StringBuilder, and the result goes to log as one
            // string, not to logError.
            default: {
                SessionCoordinator sessionCoordinator = (SessionCoordinator) target;
                String error = Utils.appendErrorMessage(
                        new StringBuilder(
                                "CleanUpExpiredOpportunity: "
                        ), ex
                );
                sessionCoordinator.logger.log(error);
                break;
            }
        }
    }

}
