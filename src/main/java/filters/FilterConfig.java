/*
 * Bundles one ItemMatcher and one Validator for a filter; both are final and set in the
 * constructor.
 */
package filters;

import matching.ItemMatcher;

/** A filter's optional matcher and validator. */
public class FilterConfig {
    public final ItemMatcher matcher;
    public final Validator validator;

    public FilterConfig(ItemMatcher matcher, Validator validator) {
        this.matcher = matcher;
        this.validator = validator;
    }
}
