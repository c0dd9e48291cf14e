/*
 * The exception is reported first, then a new StringBuilder holding prefix is returned for the
 * caller to append to.
 */
package errors;

import reporting.ErrorReporter;

/** Reports an exception and starts its message. */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static StringBuilder reportAndStart(ErrorReporter reporter, Exception e, String prefix) {
        reporter.report(e);
        return new StringBuilder(prefix);
    }
}
