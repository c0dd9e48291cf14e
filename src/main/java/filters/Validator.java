/*
 * Checks a newest-first list of items in a context; Result.isValid gives the outcome.
 */
package filters;

import java.util.List;

/** Validates a list of items (newest first) in a context. */
public interface Validator {
    Result validate(FilterContext context, Object scope, FilterOptions options, List<Object> items);

    interface Result {
        boolean isValid();
    }
}
